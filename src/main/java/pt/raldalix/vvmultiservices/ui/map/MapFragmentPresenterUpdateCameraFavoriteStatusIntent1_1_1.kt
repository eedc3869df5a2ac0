/*
 * Builds a CameraFavorite state from an Int result. It pairs the result with the widget-alert flag
 * and uses request.isFavorite as fromDetails, the same fields set by the inline lambda in the
 * camera favorite flow.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import h70.FavoriteCameraRequest
import n80.MapState

internal class MapFragmentPresenterUpdateCameraFavoriteStatusIntent1_1_1(private val showWidgetAlert: Boolean, private val request: FavoriteCameraRequest) : l_2<Int, MapState.CameraFavorite> {
    override fun invoke(favoritePoiList: Int): MapState.CameraFavorite = MapState.CameraFavorite(
        newState = favoritePoiList,
        showWidgetAlert = showWidgetAlert,
        fromDetails = request.isFavorite
    )
}
