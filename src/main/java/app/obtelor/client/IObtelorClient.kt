package app.obtelor.client

import app.obtelor.repositories.auth.IAuthAPIRemoteRepository
import app.obtelor.repositories.duels.IDuelsRemoteRepository
import app.obtelor.repositories.entries.IEntriesRemoteRepository
import app.obtelor.repositories.notifications.INotificationTokensRemoteRepository
import app.obtelor.repositories.regions.IRegionsRemoteRepository
import app.obtelor.repositories.regions.IUsersInRegionsRemoteRepository
import app.obtelor.repositories.teams.ITeamsRemoteRepository
import app.obtelor.repositories.teams.IUsersInTeamsRemoteRepository
import app.obtelor.repositories.users.IUsersRemoteRepository
import app.obtelor.repositories.watchers.IWatchersRemoteRepository

import dev.kaccelero.client.IAPIClient

/**
 * Interface defining the core Obtelor client functionalities.
 * It provides access to various remote repositories.
 */
interface IObtelorClient : IAPIClient {
    /**
     * Each property exposes one remote repository. ObtelorClient creates them all once, when it is
     * constructed, and several of them hold a reference to another repository in this list.
     */
    val auth: IAuthAPIRemoteRepository
    val users: IUsersRemoteRepository
    val duels: IDuelsRemoteRepository
    val entries: IEntriesRemoteRepository
    val notificationTokens: INotificationTokensRemoteRepository
    val regions: IRegionsRemoteRepository
    val usersInRegions: IUsersInRegionsRemoteRepository
    val teams: ITeamsRemoteRepository
    val usersInTeams: IUsersInTeamsRemoteRepository
    val watchers: IWatchersRemoteRepository
}
