/*
 * Adapts a Mapper from FilterSet to T into a plain function for map calls.
 */
package pt.raldalix.domain.interactors.e_charging

import ap.FilterSet
import nm.Mapper

internal class AvailableFiltersMapper<T>(
    private val mapper: Mapper<FilterSet, T>,
) : (FilterSet) -> T {
    override fun invoke(filters: FilterSet): T = mapper.map(filters)
}
