/*
 * Wraps any throwable in the generic FavoriteError state, the same mapping the camera variant
 * uses.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import n80.MapState

internal object MapFragmentPresenterUpdateEChargingFavoriteStatusIntent2 : l_2<Throwable, MapState> {
    override fun invoke(err: Throwable): MapState = MapState.FavoriteError(err)
}
