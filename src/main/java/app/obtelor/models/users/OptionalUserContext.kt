/*
 * Context carrying a user ID that defaults to null, so the user may be absent.
 */
package app.obtelor.models.users

import dev.kaccelero.models.IContext
import dev.kaccelero.models.UUID

data class OptionalUserContext(
	val userId: UUID? = null
) : IContext
