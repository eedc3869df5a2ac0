/*
 * Turns a failed incidents load into MapState.IncidentsError, which holds the Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object IncidentsErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.IncidentsError(error)
}
