/*
 * Implements a team's user operations over HTTP as a child of a team repository, under the users
 * segment and the /api/v1 prefix. Updates carry a Unit payload type, so only listing, adding and
 * removal are offered.
 */
package app.obtelor.repositories.teams

import app.obtelor.client.IObtelorClient
import app.obtelor.models.teams.CreateUserInTeamPayload
import app.obtelor.models.teams.Team
import app.obtelor.models.teams.UserInTeam

import dev.kaccelero.models.RecursiveId
import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.APIChildModelRemoteRepository
import dev.kaccelero.repositories.IAPIChildModelRemoteRepository

import io.ktor.util.reflect.typeInfo

class UsersInTeamsRemoteRepository(
    client: IObtelorClient, parentRepository: IAPIChildModelRemoteRepository<Team, UUID, *, *, *>
) : APIChildModelRemoteRepository<UserInTeam, UUID, CreateUserInTeamPayload, Unit, UUID>(
    typeInfo<UserInTeam>(),
    typeInfo<CreateUserInTeamPayload>(),
    typeInfo<Unit>(),
    typeInfo<List<UserInTeam>>(),
    client,
    parentRepository,
    "users",
    prefix = "/api/v1",
), IUsersInTeamsRemoteRepository {
    /**
     * Each method wraps the team id in a RecursiveId typed for Team, so the inherited child
     * repository can place the request under that team's route.
     */
    override suspend fun list(teamId: UUID): List<UserInTeam> =
        list(RecursiveId<Team, UUID, Unit>(teamId), null)

    override suspend fun create(payload: CreateUserInTeamPayload, teamId: UUID): UserInTeam? =
        create(payload, RecursiveId<Team, UUID, Unit>(teamId), null)

    override suspend fun delete(userId: UUID, teamId: UUID): Boolean =
        delete(userId, RecursiveId<Team, UUID, Unit>(teamId), null)
}
