/*
 * Carries the type, identifier and name needed to create a region.
 */
package app.obtelor.models.regions

import dev.kaccelero.annotations.Schema
import kotlinx.serialization.Serializable

/**
 * Schema annotations give each field a documented name and example value.
 */
@Serializable
data class CreateRegionPayload(
    @Schema(name = "Type of the Region", example = "COUNTRY")
    val type: RegionType,
    @Schema(name = "Identifier of the Region", example = "FR")
    val identifier: String,
    @Schema(name = "Name of the Region", example = "France")
    val name: String,
)
