/*
 * Joins each service to its category by id and copies in the category's name and description,
 * turning nulls into empty strings. The result comes back through withServices.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceTypeList
import zp.CategoryList

internal object ServiceTypeCategoryNameFilter : (ServiceTypeList, CategoryList) ->
        ServiceTypeList {
    // Services without a matching category are dropped, then only active ones are kept
    override fun invoke(serviceTypes: ServiceTypeList, serviceCategories: CategoryList): ServiceTypeList {
        return serviceTypes.withServices(
                serviceTypes.services
                        .map { service ->
                            val category = serviceCategories.categories.firstOrNull {
                                // firstOrNull makes an unknown id give null instead of throwing.
                                // For example, services with category ids 1 and 9 checked against
                                // categories 1 and 2 keep only the first, if it is active.
                                it.id == service.categoryId
                            } ?: return@map null
                            service.copy(categoryName = category.name ?: "", categoryDescription = category.description ?: "")
                        }
                        .filterNotNull()
                        .filter { it.isActive })
    }
}
