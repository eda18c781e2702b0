/*
 * Checks duel scoring over move, exercise and stand. The higher value wins a category, each win or
 * tie scores 1 point and a loss scores 0, as the three expectations together require.
 */
package app.obtelor.usecases.entries

import app.obtelor.models.entries.Entry
import app.obtelor.models.entries.EntryScores
import dev.kaccelero.models.UUID
import kotlinx.datetime.LocalDate
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ComputeScoresForEntriesUseCaseTest {
    private val day = LocalDate(2024, 1, 2)
    /**
     * The January 1 zero entry lies off the day; on the day, 5/2/0 against 3/2/1 is a win, a tie
     * and a loss for each side.
     */
    private val creator = listOf(Entry(UUID(), LocalDate(2024, 1, 1), 0, 0, 0), Entry(UUID(), day, 5, 2, 0))
    private val opponent = listOf(Entry(UUID(), day, 3, 2, 1))

    @Test
    fun scoresWinTieAndLossOnTheDay() {
        assertEquals(EntryScores(2, 2), ComputeScoresForEntriesUseCase()(creator, opponent, day))
    }

    @Test
    fun tiesEveryCategoryWithoutADate() {
        // Without a date, all three categories are expected to tie, 1 point each.
        assertEquals(EntryScores(3, 3), ComputeScoresForEntriesUseCase()(creator, opponent, null))
    }

    @Test
    fun scoresAMissingEntryAsZero() {
        // Missing entries count as zeros, so 0/0/0 loses all three categories to 3/2/1.
        assertEquals(EntryScores(0, 3), ComputeScoresForEntriesUseCase()(emptyList(), opponent, day))
    }
}
