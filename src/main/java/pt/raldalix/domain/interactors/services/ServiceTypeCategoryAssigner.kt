/*
 * Copies one category's name and description onto every service, turning nulls into empty strings.
 * It then keeps only the active services in the returned list.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceTypeList
import zp.Category

internal object ServiceTypeCategoryAssigner : (ServiceTypeList, Category) -> ServiceTypeList {
    override fun invoke(serviceTypes: ServiceTypeList, category: Category): ServiceTypeList {
        return serviceTypes.withServices(
                serviceTypes.services
                        .map { it.copy(categoryName = category.name ?: "", categoryDescription = category.description ?: "") }
                        .filter { it.isActive })
    }
}
