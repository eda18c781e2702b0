/*
 * Runs one pass through the client against the in-memory ApiServer, seeded with two users, a dated
 * duel and their entries on that day. The calls cover duels, region lookup and joining, team
 * creation, membership and search. The team's entries on the duel day are then scored.
 */
package app.obtelor

import app.obtelor.api.ApiServer
import app.obtelor.client.ObtelorClient
import app.obtelor.models.application.SearchOptions
import app.obtelor.models.duels.Duel
import app.obtelor.models.entries.Entry
import app.obtelor.models.regions.CreateUserInRegionPayload
import app.obtelor.models.regions.RegionType
import app.obtelor.models.teams.CreateTeamPayload
import app.obtelor.models.teams.CreateUserInTeamPayload
import app.obtelor.models.users.User
import app.obtelor.usecases.entries.ComputeScoresForEntriesUseCase

import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.Pagination

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate

/**
 * Starts the API stand-in with two users, a duel between them and their entries on its day, then
 * calls it through ObtelorClient.
 */
fun main() = runBlocking {
    // The duel and both entries share this day, so the team's entries lookup below finds both.
    val day = LocalDate(2024, 6, 1)
    val ann = User(UUID(), "Ann")
    val bob = User(UUID(), "Bob")
    val server = ApiServer(
        listOf(ann, bob),
        listOf(Duel(UUID(), ann.id, bob.id, day)),
        listOf(Entry(ann.id, day, 520, 30, 10), Entry(bob.id, day, 480, 30, 12)),
    )
    // start() publishes the server's port in the kaccelero.baseUrl property, so the client is
    // built only afterwards.
    server.start()
    // The server checks only for a Bearer prefix, so a fixed token string is accepted.
    val client = ObtelorClient({ "example-token" }, {}, {})

    println("Duels of Ann: ${client.users.listDuels(ann.id)}")
    // The server creates the region on the first lookup of an ISO country code, and !! relies on
    // FR being one.
    val france = client.regions.getByTypeAndIdentifier(RegionType.COUNTRY, "FR")!!
    println("Region: $france")
    println("Ann joins it: ${client.usersInRegions.create(CreateUserInRegionPayload(ann.id), france.id)}")
    val team = client.teams.create(CreateTeamPayload("Runners"))!!
    println("Team: $team")
    // Both users must join, since the server takes a team's entries only from its members.
    for (user in listOf(ann, bob)) println("Joins it: ${client.usersInTeams.create(CreateUserInTeamPayload(user.id), team.id)}")
    println("Found by search: ${client.teams.list(Pagination(10, 0, SearchOptions("run")))}")
    val entries = client.teams.listEntries(team.id, day)
    println("Entries on $day: $entries")
    // Ann is the duel's creator and Bob its opponent, so their entries go in that order; by the
    // rule the scoring tests assert, Ann's 520/30/10 against Bob's 480/30/12 gives 1+1+0 and
    // 0+1+1, that is EntryScores(2, 2).
    val scores = ComputeScoresForEntriesUseCase()(entries.filter { it.userId == ann.id }, entries.filter { it.userId == bob.id }, day)
    println("Scores of the duel day: $scores")
    server.stop()
}
