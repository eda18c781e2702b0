package app.obtelor.models.entries

import kotlinx.serialization.Serializable

/**
 * Points of the creator and of the opponent; + adds them side by side.
 */
@Serializable
data class EntryScores(
    val creator: Int,
    val opponent: Int,
) {
    operator fun plus(other: EntryScores): EntryScores =
        EntryScores(creator + other.creator, opponent + other.opponent)
}
