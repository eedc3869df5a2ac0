/*
 * Hands a loaded map state to o_2.d0 and returns that result unchanged, typed as r_2 of a loaded
 * state.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import n80.MapState
import pg.o_2
import pg.r_2

internal object MapFragmentPresenterOnMapReady2 : l_2<MapState.Loaded, r_2<out MapState.Loaded>> {
    override fun invoke(it: MapState.Loaded): r_2<out MapState.Loaded> = o_2.d0(it)
}
