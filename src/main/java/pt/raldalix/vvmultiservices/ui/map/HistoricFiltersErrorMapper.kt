/*
 * Turns a failed historic-filters load into MapState.HistoricFiltersError, which holds the
 * Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object HistoricFiltersErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.HistoricFiltersError(error)
}
