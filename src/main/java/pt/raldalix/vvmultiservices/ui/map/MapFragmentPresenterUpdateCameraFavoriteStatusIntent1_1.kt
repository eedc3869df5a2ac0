/*
 * Builds the state flow for toggling a traffic camera favorite. Without a valid session it only
 * yields CameraFavoriteResult(false) and never calls the interactor. Otherwise request.isFavorite
 * chooses add or remove on the presenter's trafficCamerasInteractor. Each result becomes a
 * CameraFavorite state that carries the widget-alert flag.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import h70.FavoriteCameraRequest
import n80.MapState
import pg.o_2
import pg.r_2
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum

internal class MapFragmentPresenterUpdateCameraFavoriteStatusIntent1_1(
        private val userHasValidSession: Boolean,
        private val request: FavoriteCameraRequest,
        private val presenter: MapFragmentPresenter
) : l_2<Boolean, r_2<out MapState>> {
    // Adds or removes the camera favorite, starting with the idle state and mapping errors to a state
    override fun invoke(showWidgetAlert: Boolean): r_2<out MapState> =
            if (!userHasValidSession)
                /**
                 * A missing session is reported as a result state rather than an error, so the p0
                 * error handler is attached only on the other path.
                 */
                o_2.d0(MapState.CameraFavoriteResult(false))
            else
                when (request.isFavorite) {
                    // When isFavorite is true the camera is added, passing the TRAFFIC_CAMERA
                    // service code as well; any other value removes it.
                    true -> presenter.trafficCamerasInteractor.addFavorite(request.cameraId, ServiceTypeEnum.TRAFFIC_CAMERA.code)
                    else -> presenter.trafficCamerasInteractor.removeFavorite(request.cameraId)
                }
                        .z()
                        .f0 {
                            // fromDetails copies request.isFavorite, so the state records whether
                            // an add (true) or a remove ran.
                            MapState.CameraFavorite(
                                    newState = it,
                                    fromDetails = request.isFavorite,
                                    showWidgetAlert = showWidgetAlert
                            )
                        }
                        .k(MapState::class.java)
                        .z0(MapState.CameraFavoriteIdle)
                        .p0(MapFragmentPresenterUpdateCameraFavoriteStatusIntent1_1_2::invoke)
}
