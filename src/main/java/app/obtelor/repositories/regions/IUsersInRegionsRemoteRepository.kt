package app.obtelor.repositories.regions

import app.obtelor.models.regions.CreateUserInRegionPayload
import app.obtelor.models.regions.UserInRegion
import dev.kaccelero.models.UUID

interface IUsersInRegionsRemoteRepository {
    suspend fun list(teamId: UUID): List<UserInRegion>

    suspend fun create(
        payload: CreateUserInRegionPayload,
        teamId: UUID,
    ): UserInRegion

    /**
     * Removes userId from the region given by teamId. The Boolean reports the outcome.
     */
    suspend fun delete(
        userId: UUID,
        teamId: UUID,
    ): Boolean
}
