/*
 * Scores two players' entries for one date across three metrics. Each metric earns points, and the
 * three results are added together into one EntryScores.
 */
package app.obtelor.usecases.entries

import app.obtelor.models.entries.Entry
import app.obtelor.models.entries.EntryScores
import kotlinx.datetime.LocalDate

class ComputeScoresForEntriesUseCase : IComputeScoresForEntriesUseCase {
    override fun invoke(
        input1: List<Entry>,
        input2: List<Entry>,
        input3: LocalDate?
    ): EntryScores {
        // If the date is null or a list has no entry for that date, the values fall back to 0. An
        // empty side therefore ties on each metric it is compared on, and a day with no entries on
        // either side scores 3 to 3.
        val creatorEntry = input3?.let { input1.find { entry -> entry.date == input3 } }
        val opponentEntry = input3?.let { input2.find { entry -> entry.date == input3 } }

        val move = computeScore(creatorEntry?.move ?: 0, opponentEntry?.move ?: 0)
        val exercise = computeScore(creatorEntry?.exercise ?: 0, opponentEntry?.exercise ?: 0)
        val stand = computeScore(creatorEntry?.stand ?: 0, opponentEntry?.stand ?: 0)

        return move + exercise + stand
    }

    /**
     * A tie gives both players a point. For example, move values of 500 and 400 give (1, 0), while
     * 300 and 300 give (1, 1).
     */
    private fun computeScore(creator: Int, opponent: Int): EntryScores =
        when {
            creator > opponent -> EntryScores(1, 0)
            creator < opponent -> EntryScores(0, 1)
            else -> EntryScores(1, 1)
        }
}
