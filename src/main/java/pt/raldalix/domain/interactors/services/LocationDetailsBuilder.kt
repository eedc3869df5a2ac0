/*
 * Combines a service type, a location and the category list into one LocationDetails, taking both
 * colors from the first category whose type matches the service type.
 */
package pt.raldalix.domain.interactors.services

import cq.Location
import eq.LocationAddress
import eq.LocationDetails
import gq.ServiceType
import qo.GeoPoint
import zp.CategoryList

internal object LocationDetailsBuilder : (ServiceType, Location, CategoryList) -> LocationDetails {

    override fun invoke(serviceTypeEntity: ServiceType, location: Location, categories: CategoryList): LocationDetails {
        // Only the first match counts; with no match both colors become empty strings.
        val categoryItem = categories.items.firstOrNull { it.type == serviceTypeEntity.type }
        // A missing point falls back to GeoPoint(0.0, 0.0), so the result always carries a
        // non-null point.
        val locationPoint = location.point ?: GeoPoint(0.0, 0.0)
        return LocationDetails(
            id = location.id,
            name = location.name,
            postalCode = location.postalCode,
            point = locationPoint,
            address = LocationAddress(location.street, location.city),
            serviceType = serviceTypeEntity,
            primaryColor = categoryItem?.primaryColor ?: "",
            secondaryColor = categoryItem?.secondaryColor ?: "",
            isEnabled = serviceTypeEntity.isEnabled
        )
    }
}
