/*
 * Wraps one search string as kotlinx-serializable pagination options through IPaginationOptions.
 */
package app.obtelor.models.application

import dev.kaccelero.repositories.IPaginationOptions

import kotlinx.serialization.Serializable

@Serializable
data class SearchOptions(
    val search: String
) : IPaginationOptions
