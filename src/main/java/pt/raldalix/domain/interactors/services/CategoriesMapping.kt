/*
 * Adapts a Mapper over category lists into a plain function that can be used as a mapping step.
 */
package pt.raldalix.domain.interactors.services

import nm.Mapper
import zp.CategoryList

internal class CategoriesMapping<T>(private val mapper: Mapper<CategoryList, T>) : (CategoryList) -> T {
    override fun invoke(it: CategoryList) = mapper.map(it)
}
