/*
 * Presenter that turns three map intents into MapViewState streams and hands their combination to
 * StateRenderer::render in bindIntents. A GPS check asks the interactor for the GPS state and maps
 * its known failures to their own states. A selected location yields states built around a Route
 * for that location. Closing the details returns the shared service-information state, which the
 * GPS check also passes to the interactor result.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.fragment

import base.BasePresenter
import base.GpsCheckView
import location.Location
import location.Route
import pg.o_2
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import renderer.StateRenderer
import tripmap.MapIntent
import tripmap.MapViewState

class TripTripsProgramsMapFragmentPresenter(
    private val gpsStateInteractor: GpsStateInteractor
) : BasePresenter<MapIntent, MapViewState>() {

    /**
     * Check if the gps permission is granted
     * and whether the service is enabled
     */
    private fun checkGPSStatus(): o_2<MapViewState> {
        // The throwable lambda gives each of the three GPS error types its own view state and
        // wraps any other throwable in MapViewState.Error, so every failure reaches the view as a
        // state.
        return gpsStateInteractor.checkGpsState()
            .d(serviceInformationState())
            .k(MapViewState::class.java)
            .z0(MapViewState.CheckingGps)
            .p0 { throwable ->
                when (throwable) {
                    is GpsPermissionPermanentlyRefused -> MapViewState.PermissionPermanentlyRefused
                    is GpsPermissionNotGranted -> MapViewState.PermissionNotGranted
                    is GpsNotEnabled -> MapViewState.GpsNotEnabled
                    else -> MapViewState.Error(throwable)
                }
            }
    }

    private fun getLocationDetails(
        location: Location
    ): o_2<MapViewState> {
        // Both states built here wrap their own new Route(location) for the same location; a
        // failure becomes LocationError carrying the throwable.
        return o_2.d0(MapViewState.RouteRequested(Route(location)))
            .k(MapViewState::class.java)
            .z0(MapViewState.LocationDetails(Route(location)))
            .p0 { throwable ->
                MapViewState.LocationError(throwable)
            }
    }

    override fun bindIntents() {

        // The intent's value is ignored; each time the intent arrives, the lambda starts a new GPS
        // check.
        val checkGpsStatusViewState = intents(GpsCheckView::checkGpsStatus)
            .F0 {

                return@F0 checkGPSStatus()
            }

        // The selected Location carried by the intent is handed to getLocationDetails unchanged.
        val getLocationDetailsViewState = intents(MapIntent::locationDetails)
            .F0 { locationSelected ->
                return@F0 getLocationDetails(
                    location = locationSelected
                )
            }

        // Closing details reuses serviceInformationState, so the view returns to the same
        // ShowServiceInformation state used on the GPS check path.
        val closeLocationDetailsViewState = intents(MapIntent::closeLocationDetails)
            .F0 {
                return@F0 serviceInformationState()
            }

        // The three per-intent state streams are combined into the one stream that render
        // receives.
        val stateObservable = o_2.k0(
            checkGpsStatusViewState,
            getLocationDetailsViewState,
            closeLocationDetailsViewState
        )


        render(stateObservable, StateRenderer::render)
    }

    /**
     * Shared by the GPS check and close-details paths so that both lead to the same
     * ShowServiceInformation state.
     */
    private fun serviceInformationState(): o_2<MapViewState> = o_2.d0(MapViewState.ShowServiceInformation)
}
