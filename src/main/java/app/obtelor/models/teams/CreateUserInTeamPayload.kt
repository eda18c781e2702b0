/*
 * Request body that adds a user to a team; a body without userId fails to decode.
 */
package app.obtelor.models.teams

import dev.kaccelero.annotations.Schema
import dev.kaccelero.models.UUID
import kotlinx.serialization.Serializable

@Serializable
data class CreateUserInTeamPayload(
    @Schema(name = "Id of the user to add", example = "abc123")
    val userId: UUID,
)
