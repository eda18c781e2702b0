/*
 * Implements IAuthAPIRemoteRepository, built from an IObtelorClient.
 */
package app.obtelor.repositories.auth

import app.obtelor.client.IObtelorClient

class AuthAPIRemoteRepository(client: IObtelorClient) : IAuthAPIRemoteRepository
