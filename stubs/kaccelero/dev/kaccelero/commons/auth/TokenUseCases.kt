// Stand-in for the dev.kaccelero token use cases, written from their callers here. The library's
// caller implements them.
package dev.kaccelero.commons.auth

/**
 * Gives the current token, or null when there is none.
 */
fun interface IGetTokenUseCase {
    suspend operator fun invoke(): String?
}

/**
 * Renews the token after the server refused it.
 */
fun interface IRenewTokenUseCase {
    suspend operator fun invoke()
}

/**
 * Logs out after the renewed token was refused too.
 */
fun interface ILogoutUseCase {
    suspend operator fun invoke()
}
