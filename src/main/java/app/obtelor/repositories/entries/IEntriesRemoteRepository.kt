package app.obtelor.repositories.entries

/**
 * The remote repository of a user's entries; no call is declared yet.
 */
interface IEntriesRemoteRepository
