/*
 * Turns a failed service-type load into MapState.ServiceTypeError, which holds the Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object ServiceTypeErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.ServiceTypeError(error)
}
