/*
 * Serializable user-update payload; name and avatar default to null, so a request body may omit
 * either field.
 */
package app.obtelor.models.users

import dev.kaccelero.annotations.Schema

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserPayload(
	@property:Schema(name = "Name of the User", example = "Jordan")
	val name: String? = null,
	@property:Schema(name = "Avatar of the User", example = "https://...")
	val avatar: String? = null,
)
