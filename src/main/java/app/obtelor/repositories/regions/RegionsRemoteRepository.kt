/*
 * Looks up regions through the top-level "/api/v1" region API, built on the generic model
 * repository with Unit as the update type. Lookup by id goes through the base get, while lookup by
 * type and identifier builds its own route.
 */
package app.obtelor.repositories.regions

import app.obtelor.client.IObtelorClient
import app.obtelor.models.regions.CreateRegionPayload
import app.obtelor.models.regions.Region
import app.obtelor.models.regions.RegionType
import dev.kaccelero.models.RecursiveId
import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.APIModelRemoteRepository
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

class RegionsRemoteRepository(client: IObtelorClient) :
    APIModelRemoteRepository<Region, UUID, CreateRegionPayload, Unit>(
        typeInfo<Region>(),
        typeInfo<CreateRegionPayload>(),
        typeInfo<Unit>(),
        typeInfo<List<Region>>(),
        client = client,
        prefix = "/api/v1",
    ),
    IRegionsRemoteRepository {
    override suspend fun get(id: UUID): Region {
        return get(id, null)
    }

    override suspend fun getByTypeAndIdentifier(type: RegionType, identifier: String): Region? {
        // RecursiveId(Unit) gives the region collection route, which is extended with the type's
        // name and the identifier; the POST response body is decoded as a Region or null.
        return client.request(
            HttpMethod.Post,
            constructFullRoute(RecursiveId(Unit)) + "/${type.name}/$identifier",
        ).body()
    }
}
