/*
 * Returns a copy of LocationDetails whose service type has its body items reordered by
 * FavoriteItemOrderComparator; the input object is not modified here.
 */
package pt.raldalix.domain.interactors.services

import eq.LocationDetails

internal object LocationDetailsOrderMapper : (LocationDetails) -> LocationDetails {

    override fun invoke(locationDetails: LocationDetails): LocationDetails {
        val serviceType = locationDetails.serviceType
        // Null body items stay null.
        val sortedBodyItems = locationDetails.serviceType.bodyItems?.sortedWith(FavoriteItemOrderComparator())
        return locationDetails.copy(
            serviceType = serviceType.copy(
                bodyItems = sortedBodyItems
            )
        )
    }
}
