/*
 * Declares a leaderboard type that exposes a single name string.
 */
package app.obtelor.models.application

interface ILeaderboard {
    val name: String
}
