/*
 * Lists the kinds of region a Region can have; COUNTRY is the only one.
 */
package app.obtelor.models.regions

enum class RegionType {
    COUNTRY,
}
