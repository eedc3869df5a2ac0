/*
 * Turns a failed radars load into MapState.RadarsError, which holds the Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object RadarsErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.RadarsError(error)
}
