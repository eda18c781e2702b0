package app.obtelor.models.entries

import dev.kaccelero.annotations.Schema
import dev.kaccelero.models.UUID
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * One user's activity on one day.
 */
@Serializable
data class Entry(
    @Schema(name = "Id of the user", example = "abc123")
    val userId: UUID,
    @Schema(name = "Day of the Entry", example = "2024-01-01")
    val date: LocalDate,
    @Schema(name = "Move value", example = "500")
    val move: Int,
    @Schema(name = "Exercise value", example = "30")
    val exercise: Int,
    @Schema(name = "Stand value", example = "12")
    val stand: Int,
)
