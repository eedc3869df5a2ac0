/*
 * Sorts the locations given at construction by ascending distance, first writing into each
 * Location object its distance to the user point when one is present.
 */
package pt.raldalix.domain.interactors.services

import cq.Location
import qo.GeoPoint
import java.util.Optional

internal class LocationsSorter(
    private val locations: List<Location>,
    private val interactor: ServicesInteractor
) : (Optional<GeoPoint>) -> List<Location> {

    override fun invoke(geoPointOptional: Optional<GeoPoint>): List<Location> {
        // Without a point, the sort uses whatever distances the locations already hold.
        if (geoPointOptional.isPresent) {
            locations.forEach { location ->
                location.distance = interactor.geocodingRepository
                        .distanceBetween(location.point, geoPointOptional.get())
            }
        }
        return locations.sortedWith(LocationOrderComparator())
    }
}
