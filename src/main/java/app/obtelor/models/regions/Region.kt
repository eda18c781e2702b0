/*
 * Describes a region as a serializable record identified by a UUID, carrying a type, a short
 * identifier and a display name.
 */
package app.obtelor.models.regions

import app.obtelor.models.application.ILeaderboard
import dev.kaccelero.annotations.Schema
import dev.kaccelero.models.IModel
import dev.kaccelero.models.UUID
import kotlinx.serialization.Serializable

/**
 * Creation takes a CreateRegionPayload while the update payload type is Unit; the id and name
 * overrides also serve ILeaderboard.
 */
@Serializable
data class Region(
    @Schema(
        name = "Id of the Region",
        example = "123abc",
    )
    override val id: UUID,

    @Schema(
        name = "Type of the Region",
        example = "COUNTRY",
    )
    val type: RegionType,

    @Schema(
        name = "Identifier of the Region",
        example = "FR",
    )
    val identifier: String,

    @Schema(
        name = "Name of the Region",
        example = "France",
    )
    override val name: String,
) : IModel<UUID, CreateRegionPayload, Unit>, ILeaderboard
