package app.obtelor.client

import app.obtelor.models.application.ObtelorEnvironment
import app.obtelor.repositories.auth.AuthAPIRemoteRepository
import app.obtelor.repositories.duels.DuelsRemoteRepository
import app.obtelor.repositories.entries.EntriesRemoteRepository
import app.obtelor.repositories.notifications.NotificationTokensRemoteRepository
import app.obtelor.repositories.regions.RegionsRemoteRepository
import app.obtelor.repositories.regions.UsersInRegionsRemoteRepository
import app.obtelor.repositories.teams.TeamsRemoteRepository
import app.obtelor.repositories.teams.UsersInTeamsRemoteRepository
import app.obtelor.repositories.users.UsersRemoteRepository
import app.obtelor.repositories.watchers.WatchersRemoteRepository

import dev.kaccelero.client.AbstractAPIClient
import dev.kaccelero.commons.auth.IGetTokenUseCase
import dev.kaccelero.commons.auth.ILogoutUseCase
import dev.kaccelero.commons.auth.IRenewTokenUseCase

import io.ktor.http.HttpMethod

/**
 * Concrete implementation of the Obtelor client.
 * This class extends [AbstractAPIClient] and implements [IObtelorClient],
 * providing concrete implementations of the remote repositories.
 *
 * @param getTokenUseCase Use case for retrieving the authentication token.
 * @param renewTokenUseCase Use case for renewing the authentication token.
 * @param logoutUseCase Use case for logging out.
 * @param environment The environment to connect to (Production or Development). Defaults to Production.
 */
class ObtelorClient(
    getTokenUseCase: IGetTokenUseCase,
    renewTokenUseCase: IRenewTokenUseCase,
    logoutUseCase: ILogoutUseCase,
    environment: ObtelorEnvironment = ObtelorEnvironment.PRODUCTION,
) : AbstractAPIClient(
    environment.getBaseUrl(),
    getTokenUseCase,
    renewTokenUseCase,
    logoutUseCase
), IObtelorClient {
    override val auth = AuthAPIRemoteRepository(this)
    override val users = UsersRemoteRepository(this)
    override val duels = DuelsRemoteRepository(this)
    /**
     * Kotlin runs property initializers in declaration order, so users must stay above entries,
     * notificationTokens and watchers. Moving it below them would hand them null.
     */
    override val entries = EntriesRemoteRepository(this, users)
    override val notificationTokens = NotificationTokensRemoteRepository(this, users)
    override val regions = RegionsRemoteRepository(this)
    /**
     * Same ordering rule: regions must be initialized before usersInRegions, and teams before
     * usersInTeams.
     */
    override val usersInRegions = UsersInRegionsRemoteRepository(this, regions)
    override val teams = TeamsRemoteRepository(this)
    override val usersInTeams = UsersInTeamsRemoteRepository(this, teams)
    override val watchers = WatchersRemoteRepository(this, users)

    /**
     * Determines if an authentication token should be included in the request.
     * Specifically excludes the refresh token endpoint.
     *
     * @param method The HTTP method of the request.
     * @param path The path of the request.
     * @return `true` if the token should be included, `false` otherwise.
     */
    override fun shouldIncludeToken(method: HttpMethod, path: String): Boolean {
        // Only this exact path is sent without the token, whatever the method. A trailing slash or
        // query string would not match, so the token would be attached.
        return path != "/api/v1/auth/refresh"
    }
}
