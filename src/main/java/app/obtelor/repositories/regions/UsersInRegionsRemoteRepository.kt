/*
 * Lists, adds and removes a region's users through the generic child-model repository, turning
 * each plain regionId into the parent RecursiveId the base methods expect. The parent repository
 * supplies the region part of each route and the "users" child path follows it, so every call here
 * needs the region's id.
 */
package app.obtelor.repositories.regions

import app.obtelor.client.IObtelorClient
import app.obtelor.models.regions.CreateUserInRegionPayload
import app.obtelor.models.regions.Region
import app.obtelor.models.regions.UserInRegion
import dev.kaccelero.models.RecursiveId
import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.APIChildModelRemoteRepository
import dev.kaccelero.repositories.IAPIChildModelRemoteRepository
import io.ktor.util.reflect.typeInfo

/**
 * Nested under the region repository with childPath "users", so requests go to one region's users.
 */
class UsersInRegionsRemoteRepository(
    client: IObtelorClient,
    parentRepository: IAPIChildModelRemoteRepository<Region, UUID, *, *, *>,
) :
    APIChildModelRemoteRepository<UserInRegion, UUID, CreateUserInRegionPayload, Unit, UUID>(
        typeInfo<UserInRegion>(),
        typeInfo<CreateUserInRegionPayload>(),
        typeInfo<Unit>(),
        typeInfo<List<UserInRegion>>(),
        client = client,
        parentRepository = parentRepository,
        childPath = "users",
        prefix = "/api/v1",
    ),
    IUsersInRegionsRemoteRepository {
    override suspend fun list(regionId: UUID): List<UserInRegion> {
        // Returns the base list for that region unchanged; nothing is filtered here.
        return list(RecursiveId(regionId), null)
    }

    override suspend fun create(
        payload: CreateUserInRegionPayload,
        regionId: UUID,
    ): UserInRegion {
        // The payload goes to the users route of the region named by regionId.
        return create(payload, RecursiveId(regionId), null)
    }

    override suspend fun delete(
        userId: UUID,
        regionId: UUID,
    ): Boolean {
        // userId is the child's own id. regionId only fills the parent part of the route.
        return delete(userId, RecursiveId(regionId), null)
    }
}
