package app.obtelor.repositories.entries

import app.obtelor.client.IObtelorClient
import app.obtelor.models.users.User
import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.IAPIChildModelRemoteRepository

/**
 * Entries belong to a user, so the user repository is handed in as the parent.
 */
class EntriesRemoteRepository(
    client: IObtelorClient,
    parentRepository: IAPIChildModelRemoteRepository<User, UUID, *, *, *>,
) : IEntriesRemoteRepository
