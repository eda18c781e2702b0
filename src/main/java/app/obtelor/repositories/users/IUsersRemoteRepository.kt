package app.obtelor.repositories.users

import app.obtelor.models.duels.Duel
import app.obtelor.models.regions.UserInRegion
import app.obtelor.models.teams.UserInTeam
import app.obtelor.models.users.UpdateUserPayload
import app.obtelor.models.users.User
import dev.kaccelero.models.UUID

/**
 * The remote repository interface for the [User] model.
 */
interface IUsersRemoteRepository {
    /**
     * Get a user by an id.
     * @param id The user id.
     * @return The user.
     */
    suspend fun get(id: UUID): User?

    /**
     * Update a user by an id.
     * @param id The user id.
     * @param payload The update payload.
     * @return The updated user.
     */
    suspend fun update(id: UUID, payload: UpdateUserPayload): User?

    /**
     * Delete a user by an id.
     * @param id The user id.
     * @return Whether the user was deleted.
     */
    suspend fun delete(id: UUID): Boolean?

    /**
     * List the duels of a user.
     * @param id The user id.
     * @return The duels.
     */
    suspend fun listDuels(id: UUID) : List<Duel>?

    /**
     * List the ended duels of a user.
     * @param id The user id.
     * @return The ended duels.
     */
    suspend fun listEndedDuels(id: UUID): List<Duel>?

    /**
     * List the pending duels of a user.
     * @param id The user id.
     * @return The pending duels.
     */
    suspend fun listPendingDuels(id: UUID): List<Duel>?

    /**
     * List the regions of a user.
     * @param id The user id.
     * @return The regions.
     */
    suspend fun listRegions(id: UUID) : List<UserInRegion>?

    /**
     * List the teams of a user.
     * @param id The user id.
     * @return The teams.
     */
    suspend fun listTeams(id: UUID) : List<UserInTeam>?
}
