/*
 * Creates notification tokens on the server as children of a user, adding a user-scoped create on
 * top of the generic child-model repository. The constructor fixes the token, payload, Unit update
 * and list types and the "/api/v1" prefix. The user repository passed in as parent supplies the
 * user part of each route.
 */
package app.obtelor.repositories.notifications

import app.obtelor.client.IObtelorClient
import app.obtelor.models.notifications.CreateNotificationTokenPayload
import app.obtelor.models.notifications.NotificationToken
import app.obtelor.models.users.User
import dev.kaccelero.models.RecursiveId
import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.APIChildModelRemoteRepository
import dev.kaccelero.repositories.IAPIChildModelRemoteRepository
import io.ktor.util.reflect.typeInfo

class NotificationTokensRemoteRepository(
    client: IObtelorClient,
    parentRepository: IAPIChildModelRemoteRepository<User, UUID, *, *, *>,
) :
    APIChildModelRemoteRepository<NotificationToken, String, CreateNotificationTokenPayload, Unit, UUID>(
        typeInfo<NotificationToken>(),
        typeInfo<CreateNotificationTokenPayload>(),
        typeInfo<Unit>(),
        typeInfo<List<NotificationToken>>(),
        client = client,
        parentRepository = parentRepository,
        prefix = "/api/v1",
    ),
    INotificationTokensRemoteRepository {
    override suspend fun create(
        payload: CreateNotificationTokenPayload,
        userId: UUID,
    ): NotificationToken {
        // Wraps the bare userId in a RecursiveId so the base create can build the route under that
        // user.
        return create(payload, RecursiveId(userId), null)
    }
}
