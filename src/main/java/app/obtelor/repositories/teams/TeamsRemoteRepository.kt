/*
 * Implements the team operations over HTTP by extending a generic API model repository set up with
 * the Team, payload and list types and the /api/v1 prefix. The standard calls pass to the
 * inherited overloads, while duels and entries use hand-built GET routes on the same base path.
 */
package app.obtelor.repositories.teams

import app.obtelor.client.IObtelorClient
import app.obtelor.models.application.SearchOptions
import app.obtelor.models.duels.Duel
import app.obtelor.models.entries.Entry
import app.obtelor.models.teams.CreateTeamPayload
import app.obtelor.models.teams.Team
import app.obtelor.models.teams.UpdateTeamPayload

import dev.kaccelero.models.RecursiveId
import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.APIModelRemoteRepository
import dev.kaccelero.repositories.IPaginationOptions
import dev.kaccelero.repositories.Pagination

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

import kotlinx.datetime.LocalDate

class TeamsRemoteRepository(client: IObtelorClient) : APIModelRemoteRepository<Team, UUID, CreateTeamPayload, UpdateTeamPayload>(
    typeInfo<Team>(),
    typeInfo<CreateTeamPayload>(),
    typeInfo<UpdateTeamPayload>(),
    typeInfo<List<Team>>(),
    client,
    prefix = "/api/v1"
), ITeamsRemoteRepository {
    override fun encodePaginationOptions(options: IPaginationOptions, builder: HttpRequestBuilder) {
        // Search options replace the inherited encoding, so only the search parameter is sent; any
        // other options go through the default pagination encoding.
        if (options is SearchOptions) builder.parameter("search", options.search) else super.encodePaginationOptions(options, builder)
    }

    /**
     * Each of these four forwards to the inherited overload of the same name, passing null for its
     * trailing argument.
     */
    override suspend fun list(pagination: Pagination): List<Team> = list(pagination, null)

    override suspend fun get(id: UUID): Team? = get(id, null)

    override suspend fun create(payload: CreateTeamPayload): Team? = create(payload, null)

    override suspend fun update(id: UUID, payload: UpdateTeamPayload): Team? = update(id, payload, null)

    override suspend fun listDuels(id: UUID): List<Duel> = client.request(
        HttpMethod.Get, constructFullRoute(RecursiveId<Unit, Unit, Unit>(Unit)) + "/$id/duels"
    ).call.bodyNullable(typeInfo<List<Duel>>()) as List<Duel>

    /**
     * The date enters the path through LocalDate's string form, which is ISO-8601, so the route
     * ends in /{id}/entries/YYYY-MM-DD.
     */
    override suspend fun listEntries(id: UUID, date: LocalDate): List<Entry> = client.request(
        HttpMethod.Get, constructFullRoute(RecursiveId<Unit, Unit, Unit>(Unit)) + "/$id/entries/$date"
    ).call.bodyNullable(typeInfo<List<Entry>>()) as List<Entry>
}
