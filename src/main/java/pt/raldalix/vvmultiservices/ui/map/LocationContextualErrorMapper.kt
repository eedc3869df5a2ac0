/*
 * Turns a failed contextual-location load into MapState.LocationContextualError, which holds the
 * Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object LocationContextualErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.LocationContextualError(error)
}
