/*
 * Maps category records between the storage model and the Category type in both directions.
 * Reading keeps the input order and takes each position from the stored order field. Writing first
 * sorts with ServiceTypeCategoryComparator, then copies id, name, icon, color and sortOrder into
 * new storage records.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm
import zp.Category
import zp.CategoryList

object ServiceTypeCategoriesMapper: (List<ServiceTypeCategoryRealm>) -> CategoryList {

    override fun invoke(categories: List<ServiceTypeCategoryRealm>): CategoryList {
        // No sorting happens here, so CategoryList keeps the stored order, and an empty input
        // gives an empty CategoryList.
        return CategoryList(
            categories.map { category ->
                Category(
                    id = category.id,
                    name = category.name,
                    color1 = category.color1,
                    color2 = category.color2,
                    position = category.order
                )
            }
        )
    }

}

/**
 * The constructor arguments are passed by position, so their order must match the
 * ServiceTypeCategoryRealm constructor's parameter order.
 */
internal val ServiceTypeCategoriesRealmMapper = object : Function1<List<Category>, List<ServiceTypeCategoryRealm>> {

    override fun invoke(categoryEntityList: List<Category>) =
        categoryEntityList
            /*
             Sort service type categories by their sort order
             */
            .sortedWith(ServiceTypeCategoryComparator<Category>())
            .map { category ->
                ServiceTypeCategoryRealm(
                    category.id,
                    category.name,
                    category.icon,
                    category.color,
                    category.sortOrder
                )
            }
}
