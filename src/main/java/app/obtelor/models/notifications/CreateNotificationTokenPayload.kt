package app.obtelor.models.notifications

import dev.kaccelero.annotations.Schema
import kotlinx.serialization.Serializable

/**
 * token has no default, so a body without it fails to decode.
 */
@Serializable
data class CreateNotificationTokenPayload(
    @Schema(name = "Notification token of the device", example = "abc123")
    val token: String,
)
