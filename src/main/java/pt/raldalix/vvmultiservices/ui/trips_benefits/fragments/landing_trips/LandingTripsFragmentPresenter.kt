/*
 * Shows the trips landing screen by checking GPS state when the initial-loading intent arrives.
 * The check gives an optional coordinate. A present value becomes GpsAvailable carrying it, and an
 * empty one becomes GpsDisabled. CheckingGps and ErrorCheckingGps are the other states sent to the
 * state renderer.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.landing_trips

import landing_trips_mvi.LandingTripsIntent
import landing_trips_mvi.LandingTripsViewState
import gps_mapping.GpsStateMapper
import pg.o_2
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import state_rendering.StateRenderer

class LandingTripsFragmentPresenter(private val gpsStateInteractor: GpsStateInteractor) :
    BaseVVMultiservicesPresenter<LandingTripsIntent, LandingTripsViewState>() {


    private fun startInitialLoading(): o_2<LandingTripsViewState> {
        // a present coordinate means the GPS is available
        return this.gpsStateInteractor.checkGpsStateWithCoordinates(GpsStateMapper)
            .z()
            .f0 {
                if (it.isPresent) {
                    LandingTripsViewState.GpsAvailable(it.get())
                } else {
                    // Any empty result, whatever its cause, is shown as disabled GPS.
                    LandingTripsViewState.GpsDisabled
                }
            }
            .k(LandingTripsViewState::class.java)
            .z0(LandingTripsViewState.CheckingGps)
            .p0{LandingTripsViewState.ErrorCheckingGps(it)}
    }

    override fun bindIntents() {
        val startInitialLoading = intent(LandingTripsIntent::startInitialLoading)
            .F0 { this.startInitialLoading() }
        // This intent is the only one this presenter binds.
        bind(startInitialLoading, StateRenderer::renderViewState)
    }
}
