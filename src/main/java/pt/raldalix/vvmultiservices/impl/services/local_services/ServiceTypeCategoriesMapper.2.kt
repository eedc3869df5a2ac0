package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm
import zp.Category

internal val ServiceTypeCategoriesMapper = object : Function1<List<Category>, List<ServiceTypeCategoryRealm>> {

    // sortedWith is stable, so categories with equal sortOrder keep their input order. The input
    // list is left as it is and a new list is returned.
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
