/*
 * A team, addressed by its UUID id and carrying a name, whose create and update bodies are
 * CreateTeamPayload and UpdateTeamPayload.
 */
package app.obtelor.models.teams

import dev.kaccelero.annotations.Schema
import dev.kaccelero.models.IModel
import dev.kaccelero.models.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Team(
    @Schema(name = "Id of the Team", example = "123abc")
    override val id: UUID,
    @Schema(name = "Name of the Team", example = "Runners")
    val name: String,
) : IModel<UUID, CreateTeamPayload, UpdateTeamPayload>
