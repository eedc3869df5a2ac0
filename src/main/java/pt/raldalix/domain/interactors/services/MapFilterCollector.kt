/*
 * Collects the ids of service types that appear on the map, ordered by the categories' order in
 * the category list.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceTypeList
import zp.CategoryList

internal object MapFilterCollector : (ServiceTypeList, CategoryList) -> List<Int> {
	override fun invoke(serviceTypesEntity: ServiceTypeList, categoriesEntity: CategoryList): List<Int> {
		val listFilters = mutableListOf<Int>()
		// A type is kept only if its category code matches this category, onMap is true, it has a
		// map icon, and both ids are non-null. Duplicate category codes add the same id again.
		categoriesEntity.categories.forEach {category ->
			serviceTypesEntity.serviceTypes
					.filter { category.code == it.categoryCode }
					.filter { it.onMap }
					.filter { it.mapIcon != null }
					.filter { it.id != null && category.code != null }
					.map { it.id!! }
					.forEach { listFilters.add(it) }
		}
		return listFilters.toList()
	}
}
