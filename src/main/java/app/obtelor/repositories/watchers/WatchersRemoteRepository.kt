/*
 * Maps the user-scoped watcher operations onto a generic child-model remote repository, with User
 * as the parent model. The type infos tell the base class how to read a Watcher, a list of
 * watchers and the create payload. Updates are typed as Unit, so this class adds no update
 * operation. Each call wraps userId as the parent id and passes null as the last argument.
 */
package app.obtelor.repositories.watchers

import app.obtelor.client.IObtelorClient
import app.obtelor.models.users.User
import app.obtelor.models.watchers.CreateWatcherPayload
import app.obtelor.models.watchers.Watcher
import dev.kaccelero.models.RecursiveId
import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.APIChildModelRemoteRepository
import dev.kaccelero.repositories.IAPIChildModelRemoteRepository
import io.ktor.util.reflect.typeInfo

class WatchersRemoteRepository(
    client: IObtelorClient,
    parentRepository: IAPIChildModelRemoteRepository<User, UUID, *, *, *>
) : APIChildModelRemoteRepository<Watcher, UUID, CreateWatcherPayload, Unit, UUID>(
    tModel = typeInfo<Watcher>(),
    tCreatePayload = typeInfo<CreateWatcherPayload>(),
    tUpdatePayload = typeInfo<Unit>(),
    tModelList = typeInfo<List<Watcher>>(),
    client = client,
    parentRepository = parentRepository,
    prefix = "/api/v1"
), IWatchersRemoteRepository {
    /**
     * Wraps userId in a RecursiveId so the base create addresses the watcher under that user.
     */
    override suspend fun create(payload: CreateWatcherPayload, userId: UUID): Watcher =
        super.create(payload, RecursiveId(userId), null)
    /**
     * The returned Boolean comes straight from the base delete.
     */
    override suspend fun delete(sourceId: UUID, userId: UUID): Boolean =
        super.delete(sourceId, RecursiveId(userId), null)
}
