package app.obtelor.repositories.duels

/**
 * The remote repository of duels; no call is declared yet.
 */
interface IDuelsRemoteRepository
