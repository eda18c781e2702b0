/*
 * Declares region lookups: fetching a region by its id, or by a type and identifier pair.
 */
package app.obtelor.repositories.regions

import app.obtelor.models.regions.Region
import app.obtelor.models.regions.RegionType
import dev.kaccelero.models.UUID

interface IRegionsRemoteRepository {
    suspend fun get(id: UUID): Region

    suspend fun getByTypeAndIdentifier(
        type: RegionType,
        identifier: String,
    ): Region?
}
