/*
 * Implements IDuelsRemoteRepository, built from an IObtelorClient.
 */
package app.obtelor.repositories.duels

import app.obtelor.client.IObtelorClient

class DuelsRemoteRepository(client: IObtelorClient) : IDuelsRemoteRepository
