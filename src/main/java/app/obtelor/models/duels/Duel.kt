package app.obtelor.models.duels

import dev.kaccelero.annotations.Schema
import dev.kaccelero.models.IModel
import dev.kaccelero.models.UUID
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The date is null until the duel has a day to be scored on.
 */
@Serializable
data class Duel(
    @Schema(name = "Id of the Duel", example = "123abc")
    override val id: UUID,
    @Schema(name = "Id of the user who created the Duel", example = "abc123")
    val creatorId: UUID,
    @Schema(name = "Id of the opponent", example = "abc123")
    val opponentId: UUID,
    @Schema(name = "Day the Duel is scored on", example = "2024-01-01")
    val date: LocalDate? = null,
) : IModel<UUID, Unit, Unit>
