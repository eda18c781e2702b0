/*
 * Links a user to a region by their ids, optionally embedding the full User and Region records.
 */
package app.obtelor.models.regions

import app.obtelor.models.users.User
import dev.kaccelero.models.IChildModel
import dev.kaccelero.models.UUID
import kotlinx.serialization.Serializable

@Serializable
data class UserInRegion(
    val userId: UUID,
    val regionId: UUID,
    val user: User? = null,
    val region: Region? = null,
) : IChildModel<UUID, CreateUserInRegionPayload, Unit, UUID> {
    /**
     * The link's id is the user's id and its parent id is the region's id.
     */
    override val id: UUID
        get() = userId

    override val parentId: UUID
        get() = regionId
}
