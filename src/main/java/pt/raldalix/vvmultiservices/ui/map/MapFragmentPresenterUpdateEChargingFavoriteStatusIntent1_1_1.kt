/*
 * Builds an EChargingFavorite state from a list of charging marker references. It pairs the list
 * with the widget-alert flag and uses request.isFavorite as fromDetails, the same fields set by
 * the inline lambda in the charging favorite flow.
 */
package pt.raldalix.vvmultiservices.ui.map

import ap.ChargingStationRequest
import fi.l_2
import n80.MapState
import p40.EChargingFavoriteRequest

internal class MapFragmentPresenterUpdateEChargingFavoriteStatusIntent1_1_1(private val showWidgetAlert: Boolean, private val request: EChargingFavoriteRequest) : l_2<List<ChargingStationRequest.EChargingMarkerRef>, MapState.EChargingFavorite> {
    override fun invoke(favoritePoiList: List<ChargingStationRequest.EChargingMarkerRef>): MapState.EChargingFavorite = MapState.EChargingFavorite(
        newState = favoritePoiList,
        showWidgetAlert = showWidgetAlert,
        fromDetails = request.isFavorite,
    )
}
