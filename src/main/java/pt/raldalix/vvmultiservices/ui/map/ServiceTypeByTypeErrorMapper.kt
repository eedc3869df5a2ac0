/*
 * Turns a failed service-type-by-type lookup into MapState.ServiceTypeByTypeError, which holds the
 * Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object ServiceTypeByTypeErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.ServiceTypeByTypeError(error)
}
