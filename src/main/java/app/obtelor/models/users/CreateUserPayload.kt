/*
 * Serializable request body for creating a user; both the Apple ID and the name are required
 * non-null strings.
 */
package app.obtelor.models.users

import dev.kaccelero.annotations.Schema

import kotlinx.serialization.Serializable

@Serializable
data class CreateUserPayload(
	@property:Schema(name = "Apple ID of the User", example = "123abc")
	val appleId: String,
	@property:Schema(name = "Name of the User", example = "Jordan")
	val name: String,
)
