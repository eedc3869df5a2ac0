/*
 * Builds a TrafficCamera from a location and a distance. It converts the location id to a string
 * and always marks the camera active.
 */
package pt.raldalix.domain.interactors.services

import cq.Location
import yq.TrafficCamera

internal object LocationToCameraMapper : (Location, Int) -> TrafficCamera {
    override fun invoke(locationEntity: Location, distance: Int): TrafficCamera =
            TrafficCamera(id = locationEntity.id.toString(),
                    name = locationEntity.name,
                    active = true,
                    address = locationEntity.address,
                    distance = distance,
                    description = locationEntity.description)
}
