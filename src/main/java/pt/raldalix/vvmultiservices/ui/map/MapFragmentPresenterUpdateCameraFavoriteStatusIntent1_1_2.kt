/*
 * Wraps any throwable from the camera favorite call in a CameraFavoriteError state.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import n80.MapState

internal object MapFragmentPresenterUpdateCameraFavoriteStatusIntent1_1_2 : l_2<Throwable, MapState> {
    override fun invoke(err: Throwable): MapState = MapState.CameraFavoriteError(err)
}
