/*
 * Wraps the loaded historic filter ids, null entries included, in MapState.HistoricFilters.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object HistoricFiltersMapper : (List<Int?>) -> MapState.HistoricFilters {
    override fun invoke(list: List<Int?>): MapState.HistoricFilters = MapState.HistoricFilters(list)
}
