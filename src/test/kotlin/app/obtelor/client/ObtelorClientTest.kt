/*
 * JUnit tests that drive ObtelorClient against an ApiServer. Each test gets a new instance of the
 * class, so each test also gets a new server and fresh data. The server is started before each
 * test and the client is built after it, so the client picks up the new port. The fixtures cover
 * three duel states and one user's entries on two days. The tests go through users, tokens,
 * regions, teams, memberships and watchers, then the refresh-route token rule and not-found
 * results.
 */
package app.obtelor.client

import app.obtelor.api.ApiServer
import app.obtelor.models.application.SearchOptions
import app.obtelor.models.duels.Duel
import app.obtelor.models.entries.Entry
import app.obtelor.models.notifications.CreateNotificationTokenPayload
import app.obtelor.models.notifications.NotificationToken
import app.obtelor.models.regions.CreateUserInRegionPayload
import app.obtelor.models.regions.RegionType
import app.obtelor.models.teams.CreateTeamPayload
import app.obtelor.models.teams.CreateUserInTeamPayload
import app.obtelor.models.teams.UpdateTeamPayload
import app.obtelor.models.users.UpdateUserPayload
import app.obtelor.models.users.User
import app.obtelor.models.watchers.CreateWatcherPayload

import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.Pagination

import io.ktor.http.HttpMethod

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate

import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ObtelorClientTest {
    private val day = LocalDate(2024, 6, 1)
    private val ann = User(UUID(), "Ann")
    private val bob = User(UUID(), "Bob")
    /**
     * ended has a past date, pending has none and future is dated far ahead, so each of the ended
     * and pending routes matches exactly one duel.
     */
    private val ended = Duel(UUID(), ann.id, bob.id, day)
    private val pending = Duel(UUID(), bob.id, ann.id)
    private val future = Duel(UUID(), ann.id, bob.id, LocalDate(2999, 1, 1))
    private val entry = Entry(ann.id, day, 500, 30, 12)
    /**
     * The second entry differs only in its date, so a lookup on day returns just the first.
     */
    private val server = ApiServer(listOf(ann, bob), listOf(ended, pending, future), listOf(entry, entry.copy(date = LocalDate(2024, 6, 2))))
    private lateinit var client: ObtelorClient

    @BeforeEach
    fun start() {
        server.start()
        // The client is rebuilt after server.start(), which points kaccelero.baseUrl at this
        // server's port.
        client = ObtelorClient({ "test-token" }, {}, {})
    }

    @AfterEach
    fun stop() = server.stop()

    @Test
    fun users() = runBlocking {
        assertEquals(ann, client.users.get(ann.id))
        // Only the avatar is sent; the server keeps the stored name when the payload's name is
        // null.
        assertEquals(ann.copy(avatar = "a.png"), client.users.update(ann.id, UpdateUserPayload(avatar = "a.png")))
        // Ann is creator or opponent in all three duels, so all three are listed in insertion
        // order.
        assertEquals(listOf(ended, pending, future), client.users.listDuels(ann.id))
        // The ended filter compares against the server's current date, so only the 2024 duel
        // passes and the 2999 one stays out.
        assertEquals(listOf(ended), client.users.listEndedDuels(ann.id))
        assertEquals(listOf(pending), client.users.listPendingDuels(ann.id))
        assertEquals(true, client.users.delete(bob.id))
    }

    @Test
    fun notificationTokens() = runBlocking {
        // The server echoes the token with the user id from the path, and the data class compares
        // both fields.
        assertEquals(NotificationToken("device", ann.id), client.notificationTokens.create(CreateNotificationTokenPayload("device"), ann.id))
    }

    @Test
    fun regionsAndTheirUsers() = runBlocking {
        // The first lookup creates France, taking its name from the English display name of the
        // locale.
        val france = client.regions.getByTypeAndIdentifier(RegionType.COUNTRY, "FR")!!
        assertEquals("France", france.name)
        // A second lookup finds the stored region by type and identifier, so the same id comes
        // back instead of a new one.
        assertEquals(france, client.regions.getByTypeAndIdentifier(RegionType.COUNTRY, "FR"))
        assertEquals(france, client.regions.get(france.id))
        client.usersInRegions.create(CreateUserInRegionPayload(ann.id), france.id)
        // Rows come back with the user filled in by the server, so mapping to user yields Ann.
        assertEquals(listOf(ann), client.usersInRegions.list(france.id).map { it.user })
        assertEquals(listOf(france), client.users.listRegions(ann.id)!!.map { it.region })
        assertTrue(client.usersInRegions.delete(ann.id, france.id))
        assertEquals(emptyList<Any>(), client.usersInRegions.list(france.id))
    }

    @Test
    fun teamsAndTheirUsers() = runBlocking {
        val runners = client.teams.create(CreateTeamPayload("Runners"))!!
        val walkers = client.teams.create(CreateTeamPayload("Walkers"))!!
        // The search is matched case-insensitively against team names, and Pagination(1, 1) skips
        // one team and takes one, in creation order.
        assertEquals(listOf(runners), client.teams.list(Pagination(10, 0, SearchOptions("run"))))
        assertEquals(listOf(walkers), client.teams.list(Pagination(1, 1)))
        // Only the name changes, and the id stays that of runners.
        assertEquals(runners.copy(name = "Sprinters"), client.teams.update(runners.id, UpdateTeamPayload("Sprinters")))
        assertEquals("Sprinters", client.teams.get(runners.id)?.name)
        client.usersInTeams.create(CreateUserInTeamPayload(ann.id), runners.id)
        assertEquals(listOf(ann), client.usersInTeams.list(runners.id).map { it.user })
        assertEquals(listOf(runners.id), client.users.listTeams(ann.id)!!.map { it.teamId })
        // A team's duels are those of its members, and Ann is in all three.
        assertEquals(listOf(ended, pending, future), client.teams.listDuels(runners.id))
        // The June 2 copy is filtered out by the date in the route.
        assertEquals(listOf(entry), client.teams.listEntries(runners.id, day))
        assertTrue(client.usersInTeams.delete(ann.id, runners.id))
        // With Ann gone the team has no members, so no duel matches.
        assertEquals(emptyList<Any>(), client.teams.listDuels(runners.id))
    }

    @Test
    fun watchers() = runBlocking {
        assertEquals(bob.id, client.watchers.create(CreateWatcherPayload(bob.id), ann.id).sourceId)
        assertTrue(client.watchers.delete(bob.id, ann.id))
    }

    @Test
    fun tokenIsLeftOutOnlyForTheRefreshRoute() {
        // Only the exact refresh path drops the token; a trailing slash or any other route keeps
        // it.
        assertFalse(client.shouldIncludeToken(HttpMethod.Post, "/api/v1/auth/refresh"))
        assertTrue(client.shouldIncludeToken(HttpMethod.Post, "/api/v1/auth/refresh/"))
        assertTrue(client.shouldIncludeToken(HttpMethod.Get, "/api/v1/users"))
    }

    @Test
    fun errorPaths() = runBlocking {
        // ZZ is not an ISO country code, so the server answers with a null body and no region is
        // created.
        assertNull(client.regions.getByTypeAndIdentifier(RegionType.COUNTRY, "ZZ"))
        // An unknown id gives 404, and delete reports false because the status is not a success.
        assertFalse(client.users.delete(UUID())!!)
        // No watcher was created on this server, so there is nothing to remove.
        assertFalse(client.watchers.delete(bob.id, ann.id))
        // A random team id has no rows, so removeIf finds none and the route answers 404.
        assertFalse(client.usersInTeams.delete(ann.id, UUID()))
    }
}
