/*
 * Returns the given Location unchanged where a Location-to-Location function is needed.
 */
package pt.raldalix.domain.interactors.services

import cq.Location

internal object LocationIdentity : (Location) -> Location {

    override fun invoke(location: Location): Location {
        return location
    }
}
