/*
 * Passes a LocationDetails straight to the injected untyped mapper and returns its result.
 */
package pt.raldalix.domain.interactors.services

import eq.LocationDetails
import nm.Mapper

internal class LocationDetailsMapper(
    private val mapper: Mapper<Any, Any>
) : (LocationDetails) -> Any {

    override fun invoke(locationDetails: LocationDetails): Any {
        return mapper.map(locationDetails)
    }
}
