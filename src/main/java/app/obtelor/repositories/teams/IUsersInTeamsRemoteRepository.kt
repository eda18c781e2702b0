/*
 * Declares suspend operations on a team's users, each scoped by the team id: listing, adding from
 * a payload, and removing.
 */
package app.obtelor.repositories.teams

import app.obtelor.models.teams.CreateUserInTeamPayload
import app.obtelor.models.teams.UserInTeam

import dev.kaccelero.models.UUID

interface IUsersInTeamsRemoteRepository {
    suspend fun list(teamId: UUID): List<UserInTeam>
    suspend fun create(payload: CreateUserInTeamPayload, teamId: UUID): UserInTeam?
    suspend fun delete(userId: UUID, teamId: UUID): Boolean
}
