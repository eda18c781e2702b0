/*
 * Declares the suspend create and delete operations for watchers, each tied to the user given by
 * userId.
 */
package app.obtelor.repositories.watchers

import app.obtelor.models.watchers.CreateWatcherPayload
import app.obtelor.models.watchers.Watcher
import dev.kaccelero.models.UUID

interface IWatchersRemoteRepository {
    suspend fun create(payload: CreateWatcherPayload, userId: UUID): Watcher
    suspend fun delete(sourceId: UUID, userId: UUID): Boolean
}
