package app.obtelor.models.notifications

import dev.kaccelero.models.IChildModel
import dev.kaccelero.models.UUID
import kotlinx.serialization.Serializable

@Serializable
data class NotificationToken(
    val token: String,
    val userId: UUID,
) : IChildModel<String, CreateNotificationTokenPayload, Unit, UUID> {
    /**
     * id returns the token and parentId returns userId, so each token is addressed within its user.
     */
    override val id: String
        get() = token

    override val parentId: UUID
        get() = userId
}
