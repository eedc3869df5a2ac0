/*
 * Returns a copy of the service type with body items sorted by FavoriteItemOrderComparator; null
 * body items stay null.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceType

internal object ServiceTypeSortedMapper : (ServiceType) -> ServiceType {

    override fun invoke(serviceType: ServiceType): ServiceType {
        val sortedBodyItems = serviceType.bodyItems?.sortedWith(FavoriteItemOrderComparator())
        return serviceType.copy(bodyItems = sortedBodyItems)
    }
}
