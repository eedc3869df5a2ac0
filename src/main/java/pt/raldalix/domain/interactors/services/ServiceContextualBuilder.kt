/*
 * Fills a contextual actions response with availability from params, the geocoded city and
 * coordinates, the user point and its distance from params.point, and a location string, returning
 * a copy.
 */
package pt.raldalix.domain.interactors.services

import aq.ServiceContextualParams
import dq.ContextualActionsResponse
import fr.unwrap
import ip.GeocodingEntity
import qo.GeoPoint
import java.util.Optional

internal class ServiceContextualBuilder(private val params: ServiceContextualParams,
                                        private val interactor: ServicesInteractor): (ContextualActionsResponse,
        GeocodingEntity, Optional<GeoPoint>, String) -> ContextualActionsResponse {

    override fun invoke(serviceContextualEntity: ContextualActionsResponse,
                        geocoding: GeocodingEntity,
                        optional: Optional<GeoPoint>,
                        location: String): ContextualActionsResponse {
        // The unwrapped point is stored as userPoint and is also the end point for the distance.
        val point = optional.unwrap()
        val isAvailable = params.isAvailable
        val city: String? = geocoding.city
        val distance: Long? = interactor.geocodingRepository
                .distanceBetween(params.point, point)
        // Without a geocoded point, lat and lng both fall back to 0.0.
        val lat = geocoding.point?.lat ?: .0
        val lng = geocoding.point?.lng ?: .0

        return serviceContextualEntity.copy(isAvailable = isAvailable, location = location, city = city,
                distance = distance, userPoint = point, lat = lat, lng = lng)
    }
}
