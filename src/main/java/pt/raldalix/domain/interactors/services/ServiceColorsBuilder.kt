/*
 * Builds ServiceColors from the first category whose type matches the service type, using empty
 * strings when none matches.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceColors
import gq.ServiceType
import zp.CategoryList

internal object ServiceColorsBuilder : (ServiceType, CategoryList) -> ServiceColors {

    override fun invoke(service: ServiceType, categories: CategoryList): ServiceColors {
        val categoryItem = categories.items.firstOrNull { it.type == service.type }
        // secondaryColor is the first constructor argument and primaryColor the second.
        return ServiceColors(categoryItem?.secondaryColor ?: "",
                categoryItem?.primaryColor ?: "")
    }
}
