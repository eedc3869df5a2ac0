/*
 * Turns a failed e-charging valid-user check into MapState.EChargingValidUserError, which carries
 * the Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object CheckEChargingValidUserErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.EChargingValidUserError(error)
}
