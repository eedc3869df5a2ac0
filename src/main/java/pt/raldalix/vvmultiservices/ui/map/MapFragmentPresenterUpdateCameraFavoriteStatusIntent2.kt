/*
 * Wraps any throwable in the generic FavoriteError map state and carries the original error along.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import n80.MapState

internal object MapFragmentPresenterUpdateCameraFavoriteStatusIntent2 : l_2<Throwable, MapState> {
    override fun invoke(err: Throwable): MapState = MapState.FavoriteError(err)
}
