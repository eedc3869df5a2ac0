/*
 * Orders categories by ascending sortOrder, so a sort using it lists lower sortOrder values first.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import zp.Category

internal class ServiceTypeCategoryComparator<T> : Comparator<Category> {

    override fun compare(category1: Category, category2: Category) =
        compareValues(category1.sortOrder, category2.sortOrder)

}
