/*
 * Wraps any throwable in a MapError map state and keeps the original error.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import n80.MapState

internal object MapFragmentPresenterOnMapReady3 : l_2<Throwable, MapState> {
    override fun invoke(err: Throwable): MapState = MapState.MapError(err)
}
