package app.obtelor.models.teams

import app.obtelor.models.users.User
import dev.kaccelero.models.IChildModel
import dev.kaccelero.models.UUID
import kotlinx.serialization.Serializable

@Serializable
data class UserInTeam(
    val userId: UUID,
    val teamId: UUID,
    val user: User? = null,
    val team: Team? = null,
) : IChildModel<UUID, CreateUserInTeamPayload, Unit, UUID> {
    /**
     * id returns userId and parentId returns teamId, so each row is addressed by its user within
     * its team.
     */
    override val id: UUID
        get() = userId

    override val parentId: UUID
        get() = teamId
}
