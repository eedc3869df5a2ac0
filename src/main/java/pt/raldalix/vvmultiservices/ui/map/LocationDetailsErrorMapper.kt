/*
 * Turns a failed location-details load into MapState.LocationDetailsError, which holds the
 * Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object LocationDetailsErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.LocationDetailsError(error)
}
