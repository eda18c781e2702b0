/*
 * Defines the three-input use case that scores creator entries against opponent entries for an
 * optional date.
 */
package app.obtelor.usecases.entries

import app.obtelor.models.entries.Entry
import app.obtelor.models.entries.EntryScores
import dev.kaccelero.usecases.ITripleUseCase
import kotlinx.datetime.LocalDate

interface IComputeScoresForEntriesUseCase : ITripleUseCase<List<Entry>, List<Entry>, LocalDate?, EntryScores>
