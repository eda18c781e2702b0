package app.obtelor.models.watchers

import dev.kaccelero.models.IChildModel
import dev.kaccelero.models.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Watcher(
    val userId: UUID,
    val sourceId: UUID,
) : IChildModel<UUID, CreateWatcherPayload, Unit, UUID> {
    /**
     * id returns sourceId and parentId returns userId, so each watcher is addressed by its source
     * within its user.
     */
    override val id: UUID
        get() = sourceId

    override val parentId: UUID
        get() = userId
}
