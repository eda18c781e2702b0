package app.obtelor.repositories.auth

/**
 * The remote repository of the auth routes; no call is declared yet.
 */
interface IAuthAPIRemoteRepository
