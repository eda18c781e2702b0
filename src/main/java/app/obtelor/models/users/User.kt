package app.obtelor.models.users

import dev.kaccelero.annotations.Schema
import dev.kaccelero.models.IModel
import dev.kaccelero.models.UUID

import kotlinx.serialization.Serializable

/**
 * The avatar defaults to null, so a user may have none.
 */
@Serializable
data class User(
	@property:Schema(name = "Id of the User", example = "abc123")
	override val id: UUID,
	@property:Schema(name = "Name of the User", example = "Jordan")
	val name: String,
	@property:Schema(name = "Avatar of the User", example = "https://...")
	val avatar: String? = null,
) : IModel<UUID, CreateUserPayload, UpdateUserPayload>
