// Stand-in for the dev.kaccelero API client, written from its callers here.
package dev.kaccelero.client

import dev.kaccelero.commons.auth.IGetTokenUseCase
import dev.kaccelero.commons.auth.ILogoutUseCase
import dev.kaccelero.commons.auth.IRenewTokenUseCase

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json

/**
 * A client that sends requests to one API.
 */
interface IAPIClient {
    suspend fun request(method: HttpMethod, path: String, builder: HttpRequestBuilder.() -> Unit = {}): HttpResponse
}

/**
 * Sends JSON requests to [baseUrl], or to the URL in the system property "kaccelero.baseUrl" when
 * it is set, with the caller's token where [shouldIncludeToken] allows it.
 */
abstract class AbstractAPIClient(
    baseUrl: String,
    private val getTokenUseCase: IGetTokenUseCase,
    private val renewTokenUseCase: IRenewTokenUseCase,
    private val logoutUseCase: ILogoutUseCase,
) : IAPIClient {
    private val baseUrl = System.getProperty("kaccelero.baseUrl") ?: baseUrl
    private val httpClient = HttpClient(CIO) { install(ContentNegotiation) { json() } }

    /**
     * Whether the request to [path] carries the token.
     */
    open fun shouldIncludeToken(method: HttpMethod, path: String): Boolean = true

    /**
     * On a 401 the token is renewed and the request sent once more; a second 401 logs out.
     */
    override suspend fun request(method: HttpMethod, path: String, builder: HttpRequestBuilder.() -> Unit): HttpResponse {
        val response = send(method, path, builder)
        if (response.status != HttpStatusCode.Unauthorized) return response
        renewTokenUseCase()
        return send(method, path, builder).also {
            if (it.status == HttpStatusCode.Unauthorized) logoutUseCase()
        }
    }

    private suspend fun send(method: HttpMethod, path: String, builder: HttpRequestBuilder.() -> Unit) =
        httpClient.request(baseUrl + path) {
            this.method = method
            if (shouldIncludeToken(method, path)) getTokenUseCase()?.let { bearerAuth(it) }
            builder()
        }
}
