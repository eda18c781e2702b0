package app.obtelor.models.teams

import dev.kaccelero.annotations.Schema
import kotlinx.serialization.Serializable

/**
 * name has no default, so a body without it fails to decode.
 */
@Serializable
data class CreateTeamPayload(
    @Schema(name = "Name of the Team", example = "Runners")
    val name: String,
)
