package app.obtelor.repositories.users

import app.obtelor.client.IObtelorClient
import app.obtelor.models.duels.Duel
import app.obtelor.models.regions.UserInRegion
import app.obtelor.models.teams.UserInTeam
import app.obtelor.models.users.CreateUserPayload
import app.obtelor.models.users.UpdateUserPayload
import app.obtelor.models.users.User
import dev.kaccelero.models.RecursiveId
import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.APIModelRemoteRepository
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

/**
 * A remote repository for [User].
 */
class UsersRemoteRepository(client: IObtelorClient):
    APIModelRemoteRepository<User, UUID, CreateUserPayload, UpdateUserPayload>(
        typeInfo<User>(),
        typeInfo<CreateUserPayload>(),
        typeInfo<UpdateUserPayload>(),
        typeInfo<List<User>>(),
        client,
        prefix = "/api/v1"
    ),
    IUsersRemoteRepository {

    /**
     * Get a user by an id.
     * @param id The user id.
     * @return The user.
     */
    override suspend fun get(id: UUID): User? {
        // This calls the two-argument overload from the base class, not this method, so it does
        // not recurse; null is passed as the second argument.
        return this.get(id, null)
    }

    /**
     * Update a user by an id.
     * @param id The user id.
     * @param payload The update payload.
     * @return The updated user.
     */
    override suspend fun update(id: UUID, payload: UpdateUserPayload): User? {
        // This calls the three-argument base overload with null as the last argument.
        return this.update(id, payload, null)
    }

    /**
     * Delete a user by an id.
     * @param id The user id.
     * @return Whether the user was deleted.
     */
    override suspend fun delete(id: UUID): Boolean? {
        // This calls the two-argument base overload with null as the second argument.
        return this.delete(id, null)
    }

    /**
     * List the regions of a user.
     * @param id The user id.
     * @return The user regions.
     */
    override suspend fun listRegions(id: UUID): List<UserInRegion>? {
        // RecursiveId(Unit) supplies no parent ids, so the route is the users base path with the
        // user id and "regions" appended. The UUID is inserted through its string form.
        val response =
            this.client.request(HttpMethod.Get, "${constructFullRoute(RecursiveId(Unit))}/$id/regions")
        // body() throws when the response cannot be read as this list, so these list methods never
        // return null even though their types allow it.
        return response.call.body<List<UserInRegion>>()
    }

    /**
     * List the teams of a user.
     * @param id The user id.
     * @return The user teams.
     */
    override suspend fun listTeams(id: UUID): List<UserInTeam>? {
        val response =
            this.client.request(HttpMethod.Get, "${constructFullRoute(RecursiveId(Unit))}/$id/teams")
        return response.call.body<List<UserInTeam>>()
    }

    /**
     * List the duels of a user.
     * @param id The user id.
     * @return The user duels.
     */
    override suspend fun listDuels(id: UUID): List<Duel>? {
        val response =
            this.client.request(HttpMethod.Get, "${constructFullRoute(RecursiveId(Unit))}/$id/duels")
        return response.call.body<List<Duel>>()
    }

    /**
     * List the ended duels of a user.
     * @param id The user id.
     * @return The ended duels.
     */
    override suspend fun listEndedDuels(id: UUID): List<Duel>? {
        // Ended and pending duels are sub-paths of the same duels route.
        val response =
            this.client.request(HttpMethod.Get, "${constructFullRoute(RecursiveId(Unit))}/$id/duels/ended")
        return response.call.body<List<Duel>>()
    }

    /**
     * List the pending duels of a user.
     * @param id The user id.
     * @return The pending duels.
     */
    override suspend fun listPendingDuels(id: UUID): List<Duel>? {
        val response =
            this.client.request(HttpMethod.Get, "${constructFullRoute(RecursiveId(Unit))}/$id/duels/pending")
        return response.call.body<List<Duel>>()
    }
}
