/*
 * Returns the wrapped service with distance unchanged, whatever the optional location holds. Both
 * branches of the when yield the same value.
 */
package pt.raldalix.domain.interactors.services

import eq.ServiceWithDistance
import java.util.Optional
import qo.GeoPoint

internal class DistanceLocationSelector(private val serviceWithDistance: ServiceWithDistance) :
    (Optional<GeoPoint>) -> ServiceWithDistance {

    override fun invoke(optional: Optional<GeoPoint>): ServiceWithDistance {
        return when {
            optional.isPresent -> serviceWithDistance
            else -> serviceWithDistance
        }
    }
}
