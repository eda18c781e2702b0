/*
 * Declares the one operation callers need for notification tokens: creating one that belongs to a
 * given user.
 */
package app.obtelor.repositories.notifications

import app.obtelor.models.notifications.CreateNotificationTokenPayload
import app.obtelor.models.notifications.NotificationToken
import dev.kaccelero.models.UUID

interface INotificationTokensRemoteRepository {
    suspend fun create(
        payload: CreateNotificationTokenPayload,
        userId: UUID,
    ): NotificationToken
}
