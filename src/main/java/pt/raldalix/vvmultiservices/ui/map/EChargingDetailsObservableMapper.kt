/*
 * Puts an already-built MapState.EChargingDetails into an ObservableSource made by Observable.d0,
 * for callers that need a source instead of a plain value.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import pg.Observable
import pg.ObservableSource

internal object EChargingDetailsObservableMapper :
    (MapState.EChargingDetails) -> ObservableSource<out MapState.EChargingDetails> {

    override fun invoke(details: MapState.EChargingDetails): ObservableSource<out MapState.EChargingDetails> {
        return Observable.d0(details)
    }
}
