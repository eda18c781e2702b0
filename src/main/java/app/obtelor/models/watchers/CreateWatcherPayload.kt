package app.obtelor.models.watchers

import dev.kaccelero.annotations.Schema
import dev.kaccelero.models.UUID
import kotlinx.serialization.Serializable

/**
 * sourceId has no default, so a body without it fails to decode.
 */
@Serializable
data class CreateWatcherPayload(
    @Schema(name = "Id of the watched source", example = "abc123")
    val sourceId: UUID,
)
