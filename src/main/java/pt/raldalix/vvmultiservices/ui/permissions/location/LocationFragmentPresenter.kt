package pt.raldalix.vvmultiservices.ui.permissions.location

import locationpermission.LocationIntents
import locationpermission.LocationViewState
import pg.Observable
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import rendering.StateRenderer

class LocationFragmentPresenter(
    private val gpsStateInteractor: GpsStateInteractor
) : BaseVVMultiservicesPresenter<LocationIntents, LocationViewState>() {

    /**
     * Emits Checking, completes the GPS check, then emits Granted. Any failure skips Granted and
     * goes to onErrorReturn. Known permission and GPS errors get their own states, and every other
     * error is wrapped in Error, so the view always receives a state rather than an error.
     */
    private fun locationPermission() =
        gpsStateInteractor.checkGpsState()
            .andThen(Observable.just(LocationViewState.Granted))
            .k(LocationViewState::class.java)
            .z0(LocationViewState.Checking)
            .onErrorReturn { error ->
                when (error) {
                    is GpsPermissionPermanentlyRefused -> LocationViewState.PermissionPermanentlyRefused
                    is GpsPermissionNotGranted -> LocationViewState.PermissionNotGranted
                    is GpsNotEnabled -> LocationViewState.GpsNotEnabled
                    else -> LocationViewState.Error(error)
                }
            }

    override fun bindIntents() {
        val locationIntent = intent(LocationIntents::locationPermissionIntent)
        val locationPermissionIntent = locationIntent.F0 { locationPermission() }
        subscribeViewState(locationPermissionIntent, StateRenderer<LocationViewState>::render)
    }
}
