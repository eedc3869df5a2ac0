/*
 * Builds the state flow for toggling a charging station favorite, in the same shape as the camera
 * flow. Without a valid session it only yields EChargingFavoriteResult(false). Otherwise
 * request.isFavorite chooses add or remove on presenter.eCharging. Each outcome becomes an
 * EChargingFavorite state, and errors are passed to the EChargingFavoriteError mapper.
 */
package pt.raldalix.vvmultiservices.ui.map

import ap.ChargingStationRequest
import fi.l_2
import n80.MapState
import p40.EChargingFavoriteRequest
import pg.o_2
import pg.r_2
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum

internal class MapFragmentPresenterUpdateEChargingFavoriteStatusIntent1_1(
        private val userHasValidSession: Boolean,
        private val request: EChargingFavoriteRequest,
        private val presenter: MapFragmentPresenter
) : l_2<Boolean, r_2<out MapState>> {

    // Adds or removes the charging station favorite, starting with the idle state and mapping errors to a state
    override fun invoke(showWidgetAlert: Boolean): r_2<out MapState> =
        if (!userHasValidSession) {
            // This path makes no eCharging call, and no error mapping is attached to it.
            o_2.d0(MapState.EChargingFavoriteResult(false))
        } else {
            // Both branches build the same ChargingStationRequest from the id, latitude, longitude
            // and flag of the favorite request. Only add also receives the E_CHARGING service
            // code.
            when (request.isFavorite) {
                true -> presenter.eCharging.addFavorite(
                    ChargingStationRequest(
                        request.isFavorite,
                        request.stationId,
                        request.latitude,
                        request.longitude
                    ),
                    ServiceTypeEnum.E_CHARGING.code
                )
                else -> presenter.eCharging.removeFavorite(
                    ChargingStationRequest(
                        request.isFavorite,
                        request.stationId,
                        request.latitude,
                        request.longitude
                    )
                )
            }.z().f0 {
                // fromDetails copies request.isFavorite, so the resulting state shows whether an
                // add or a remove ran.
                MapState.EChargingFavorite(
                    newState = it,
                    showWidgetAlert = showWidgetAlert,
                    fromDetails = request.isFavorite
                )
            }.k(MapState::class.java).z0(MapState.EChargingFavoriteIdle)
                .p0(MapFragmentPresenterUpdateEChargingFavoriteStatusIntent1_1_2::invoke)
        }
}
