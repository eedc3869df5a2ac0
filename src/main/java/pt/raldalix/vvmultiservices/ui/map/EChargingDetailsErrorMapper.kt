/*
 * Turns a failed e-charging details load into MapState.EChargingDetailsError, which holds the
 * Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object EChargingDetailsErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.EChargingDetailsError(error)
}
