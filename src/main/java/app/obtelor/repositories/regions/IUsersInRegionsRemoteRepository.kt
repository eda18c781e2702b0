package app.obtelor.repositories.regions

import app.obtelor.models.regions.CreateUserInRegionPayload
import app.obtelor.models.regions.UserInRegion
import dev.kaccelero.models.UUID

interface IUsersInRegionsRemoteRepository {
    suspend fun list(regionId: UUID): List<UserInRegion>

    suspend fun create(
        payload: CreateUserInRegionPayload,
        regionId: UUID,
    ): UserInRegion

    /**
     * Removes userId from the region given by regionId. The Boolean reports the outcome.
     */
    suspend fun delete(
        userId: UUID,
        regionId: UUID,
    ): Boolean
}
