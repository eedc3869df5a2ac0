/*
 * Turns a failed traffic-cameras load into MapState.TrafficCamerasError, which holds the
 * Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object TrafficCamerasErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.TrafficCamerasError(error)
}
