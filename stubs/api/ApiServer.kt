// Stand-in for the Obtelor API server, for the example and the tests: an in-memory Ktor server that
// serves the routes that the client's repositories call. Any bearer token is accepted.
package app.obtelor.api

import app.obtelor.models.duels.Duel
import app.obtelor.models.entries.Entry
import app.obtelor.models.notifications.CreateNotificationTokenPayload
import app.obtelor.models.notifications.NotificationToken
import app.obtelor.models.regions.CreateUserInRegionPayload
import app.obtelor.models.regions.Region
import app.obtelor.models.regions.RegionType
import app.obtelor.models.regions.UserInRegion
import app.obtelor.models.teams.CreateTeamPayload
import app.obtelor.models.teams.CreateUserInTeamPayload
import app.obtelor.models.teams.Team
import app.obtelor.models.teams.UpdateTeamPayload
import app.obtelor.models.teams.UserInTeam
import app.obtelor.models.users.UpdateUserPayload
import app.obtelor.models.users.User
import app.obtelor.models.watchers.CreateWatcherPayload
import app.obtelor.models.watchers.Watcher

import dev.kaccelero.models.IChildModel
import dev.kaccelero.models.UUID

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondNullable
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import io.ktor.server.routing.routing

import java.util.Locale

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

/**
 * Holds its data in memory, starting with the given [users], [duels] and [entries].
 */
class ApiServer(users: List<User>, private val duels: List<Duel>, private val entries: List<Entry>) {
    private val users = users.associateBy { it.id }.toMutableMap()
    private val regions = mutableMapOf<UUID, Region>()
    private val teams = mutableMapOf<UUID, Team>()
    private val usersInRegions = mutableListOf<UserInRegion>()
    private val usersInTeams = mutableListOf<UserInTeam>()
    private val watchers = mutableListOf<Watcher>()
    private val server = embeddedServer(CIO, port = 0, host = "127.0.0.1") { module() }

    /**
     * Starts the server on a free port and points the client at it through "kaccelero.baseUrl".
     */
    fun start() {
        server.start()
        val port = runBlocking { server.engine.resolvedConnectors().first().port }
        System.setProperty("kaccelero.baseUrl", "http://127.0.0.1:$port")
    }

    fun stop() = server.stop(0, 0)

    private fun Application.module() {
        install(ContentNegotiation) { json() }
        intercept(ApplicationCallPipeline.Plugins) {
            if (call.request.headers[HttpHeaders.Authorization]?.startsWith("Bearer ") != true) {
                call.respond(HttpStatusCode.Unauthorized)
                finish()
            }
        }
        routing {
            route("/api/v1") {
                users()
                regions()
                teams()
            }
        }
    }

    private fun Route.users() {
        get("users/{id}") { call.respondOrNotFound(users[call.id()]) }
        put("users/{id}") {
            val payload = call.receive<UpdateUserPayload>()
            val user = users[call.id()]?.let { it.copy(name = payload.name ?: it.name, avatar = payload.avatar ?: it.avatar) }
            user?.let { users[it.id] = it }
            call.respondOrNotFound(user)
        }
        delete("users/{id}") { call.respondDeleted(users.remove(call.id()) != null) }
        get("users/{id}/duels") { call.respond(duelsOf(listOf(call.id()))) }
        get("users/{id}/duels/ended") {
            val today = java.time.LocalDate.now().toKotlinLocalDate()
            call.respond(duelsOf(listOf(call.id())).filter { it.date?.let { date -> date < today } == true })
        }
        get("users/{id}/duels/pending") { call.respond(duelsOf(listOf(call.id())).filter { it.date == null }) }
        get("users/{id}/regions") { call.respond(usersInRegions.filter { it.userId == call.id() }.map { full(it) }) }
        get("users/{id}/teams") { call.respond(usersInTeams.filter { it.userId == call.id() }.map { full(it) }) }
        post("users/{id}/notificationTokens") {
            call.respond(NotificationToken(call.receive<CreateNotificationTokenPayload>().token, call.id()))
        }
        post("users/{id}/watchers") {
            val watcher = Watcher(call.id(), call.receive<CreateWatcherPayload>().sourceId)
            watchers += watcher
            call.respond(watcher)
        }
        delete("users/{id}/watchers/{sourceId}") { call.respondDeleted(watchers.remove(Watcher(call.id(), call.id("sourceId")))) }
    }

    private fun Route.regions() {
        get("regions/{id}") { call.respondOrNotFound(regions[call.id()]) }
        post("regions/{type}/{identifier}") {
            val type = RegionType.valueOf(call.parameters["type"]!!)
            val identifier = call.parameters["identifier"]!!
            val region = regions.values.find { it.type == type && it.identifier == identifier }
                ?: if (type != RegionType.COUNTRY || identifier !in Locale.getISOCountries()) null
                else Region(UUID(), type, identifier, Locale("", identifier).getDisplayCountry(Locale.ENGLISH))
                    .also { regions[it.id] = it }
            call.respondNullable(region)
        }
        memberships("regions", usersInRegions, { payload: CreateUserInRegionPayload, id -> UserInRegion(payload.userId, id) }, ::full)
    }

    private fun Route.teams() {
        get("teams") {
            val search = call.parameters["search"] ?: ""
            val offset = call.parameters["offset"]?.toInt() ?: 0
            val limit = call.parameters["limit"]?.toInt() ?: Int.MAX_VALUE
            call.respond(teams.values.filter { it.name.contains(search, ignoreCase = true) }.drop(offset).take(limit))
        }
        post("teams") {
            val team = Team(UUID(), call.receive<CreateTeamPayload>().name)
            teams[team.id] = team
            call.respond(team)
        }
        get("teams/{id}") { call.respondOrNotFound(teams[call.id()]) }
        put("teams/{id}") {
            val payload = call.receive<UpdateTeamPayload>()
            val team = teams[call.id()]?.let { it.copy(name = payload.name ?: it.name) }
            team?.let { teams[it.id] = it }
            call.respondOrNotFound(team)
        }
        get("teams/{id}/duels") { call.respond(duelsOf(membersOf(call.id()))) }
        get("teams/{id}/entries/{date}") {
            val members = membersOf(call.id())
            val date = LocalDate.parse(call.parameters["date"]!!)
            call.respond(entries.filter { it.userId in members && it.date == date })
        }
        memberships("teams", usersInTeams, { payload: CreateUserInTeamPayload, id -> UserInTeam(payload.userId, id) }, ::full)
    }

    /**
     * The list, join and leave routes of the users in one [path]/{id}.
     */
    private inline fun <reified T : IChildModel<UUID, *, Unit, UUID>, reified Payload : Any> Route.memberships(
        path: String,
        rows: MutableList<T>,
        crossinline create: (Payload, UUID) -> T,
        crossinline full: (T) -> T,
    ) {
        get("$path/{id}/users") { call.respond(rows.filter { it.parentId == call.id() }.map { full(it) }) }
        post("$path/{id}/users") {
            val row = create(call.receive<Payload>(), call.id())
            rows += row
            call.respond(full(row))
        }
        delete("$path/{id}/users/{userId}") {
            call.respondDeleted(rows.removeIf { it.parentId == call.id() && it.id == call.id("userId") })
        }
    }

    private fun full(row: UserInRegion) = row.copy(user = users[row.userId], region = regions[row.regionId])

    private fun full(row: UserInTeam) = row.copy(user = users[row.userId], team = teams[row.teamId])

    private fun membersOf(teamId: UUID) = usersInTeams.filter { it.teamId == teamId }.map { it.userId }

    private fun duelsOf(userIds: List<UUID>) = duels.filter { it.creatorId in userIds || it.opponentId in userIds }

    private fun ApplicationCall.id(name: String = "id") = UUID(parameters[name]!!)

    private suspend inline fun <reified T : Any> ApplicationCall.respondOrNotFound(value: T?) =
        if (value == null) respond(HttpStatusCode.NotFound) else respond(value)

    private suspend fun ApplicationCall.respondDeleted(deleted: Boolean) =
        respond(if (deleted) HttpStatusCode.NoContent else HttpStatusCode.NotFound)
}
