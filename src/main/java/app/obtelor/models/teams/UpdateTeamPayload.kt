package app.obtelor.models.teams

import dev.kaccelero.annotations.Schema
import kotlinx.serialization.Serializable

/**
 * name defaults to null, so a request body may omit it.
 */
@Serializable
data class UpdateTeamPayload(
    @Schema(name = "Name of the Team", example = "Runners")
    val name: String? = null,
)
