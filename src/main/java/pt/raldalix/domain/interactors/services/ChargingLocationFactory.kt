/*
 * Builds a ChargingLocation from a service type at the position fixed on construction. It adds the
 * name and color of the category whose id matches the service type's categoryId.
 */
package pt.raldalix.domain.interactors.services

import ap.ChargingLocation
import gq.ServiceType
import zp.CategoryList

/**
 *  Class to create ChargingLocation entities and/or models
 *
 *  @property [position] position of the location
 */
internal class ChargingLocationFactory(private val position: Int) :
    Function2<ServiceType, CategoryList, ChargingLocation?> {

    /**
     *  {@inheritDoc}
     *
     */
    override fun invoke(serviceTypeEntity: ServiceType, categories: CategoryList): ChargingLocation {
        // Only the first matching category is used. If none matches, the name and color below both
        // fall back to empty strings.
        val category = categories.categories.firstOrNull { it.id == serviceTypeEntity.categoryId }
        val categoryName = category?.name ?: ""
        val categoryColor = category?.color ?: ""

        return ChargingLocation(
            position, serviceTypeEntity,
            categoryColor,
            categoryName
        )
    }

}
