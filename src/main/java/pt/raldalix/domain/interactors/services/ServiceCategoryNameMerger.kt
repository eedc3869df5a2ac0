/*
 * Fills in each search item's category name and description from the category with the same id.
 * The list keeps its order and size.
 */
package pt.raldalix.domain.interactors.services

import fq.ServiceSearchItemEntity
import zp.CategoryList

internal object ServiceCategoryNameMerger : (List<ServiceSearchItemEntity>,
        CategoryList) -> List<ServiceSearchItemEntity> {
    override fun invoke(serviceTypes: List<ServiceSearchItemEntity>,
                        serviceCategories: CategoryList) =
            serviceTypes.map { serviceType ->
                val category = serviceCategories.categories.first {
                    // first throws NoSuchElementException if any item's category id is not in the
                    // category list.
                    it.id == serviceType.categoryId
                }

                // Null names or descriptions become empty strings.
                serviceType.copy(categoryName = category.name ?: "",
                        categoryDescription = category.description ?: "")
            }
}
