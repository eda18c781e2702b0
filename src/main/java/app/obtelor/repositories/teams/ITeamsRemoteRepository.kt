/*
 * Declares the suspend operations for reading and changing teams on a remote service: paged
 * listing, lookup by id, creation and update from payloads, and fetching a team's duels and its
 * entries for one date.
 */
package app.obtelor.repositories.teams

import app.obtelor.models.duels.Duel
import app.obtelor.models.entries.Entry
import app.obtelor.models.teams.CreateTeamPayload
import app.obtelor.models.teams.Team
import app.obtelor.models.teams.UpdateTeamPayload

import dev.kaccelero.models.UUID
import dev.kaccelero.repositories.Pagination

import kotlinx.datetime.LocalDate

interface ITeamsRemoteRepository {
    suspend fun list(pagination: Pagination): List<Team>
    suspend fun get(id: UUID): Team?
    suspend fun create(payload: CreateTeamPayload): Team?
    suspend fun update(id: UUID, payload: UpdateTeamPayload): Team?
    suspend fun listDuels(id: UUID): List<Duel>
    suspend fun listEntries(id: UUID, date: LocalDate): List<Entry>
}
