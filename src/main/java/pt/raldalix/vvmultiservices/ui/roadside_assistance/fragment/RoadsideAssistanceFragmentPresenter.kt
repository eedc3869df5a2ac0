/*
 * Drives location handling for the roadside assistance screen from three separate view intents:
 * checking whether GPS is on, fetching the user's location, and requesting location authorization.
 * A private method turns each intent into a stream of view states. bindIntents merges the three
 * result streams and subscribes the renderer to them, so states from different intents are
 * rendered in the order they are emitted. Each method uses onErrorReturn, so a domain failure
 * arrives as a dedicated error state rather than as an error in the merged stream.
 */
package pt.raldalix.vvmultiservices.ui.roadside_assistance.fragment

import optional.toNullable
import pg.Observable
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import rendering.StateRenderer
import roadsideassistance.RoadsideAssistanceIntents
import roadsideassistance.RoadsideAssistanceViewState

class RoadsideAssistanceFragmentPresenter(
    private val gpsStateInteractor: GpsStateInteractor
) : BaseVVMultiservicesPresenter<RoadsideAssistanceIntents, RoadsideAssistanceViewState>() {

    /**
     * Wraps the GPS-enabled flag in LocationState. An error from isGpsEnabled becomes
     * LocationStateError, which keeps the cause.
     */
    private fun checkLocationState() =
        gpsStateInteractor.isGpsEnabled()
            .flatMapObservable { Observable.just(RoadsideAssistanceViewState.LocationState(it)) }
            .k(RoadsideAssistanceViewState::class.java)
            .z0(RoadsideAssistanceViewState.CheckingLocationState)
            .onErrorReturn { RoadsideAssistanceViewState.LocationStateError(it) }

    /**
     * The location comes as an optional and is converted with toNullable, so an empty result
     * yields UserLocation holding null rather than an error.
     */
    private fun getUserLocation() =
        gpsStateInteractor.getUserLocation()
            .map { RoadsideAssistanceViewState.UserLocation(it.toNullable()) }
            .toObservable()
            .k(RoadsideAssistanceViewState::class.java)
            .z0(RoadsideAssistanceViewState.GettingUserLocation)
            .onErrorReturn { RoadsideAssistanceViewState.UserLocationError(it) }

    /**
     * When checkGpsState completes, the result is CheckingAuthorization rather than a granted
     * state. The when takes the first branch that matches, so the permanent-refusal check comes
     * before the plain not-granted one. Errors that match no branch become AuthorizationError.
     */
    private fun triggerLocationAuthorization() =
        gpsStateInteractor.checkGpsState()
            .andThen(Observable.just(RoadsideAssistanceViewState.CheckingAuthorization))
            .k(RoadsideAssistanceViewState::class.java)
            .z0(RoadsideAssistanceViewState.RequestingAuthorization)
            .onErrorReturn { error ->
                when (error) {
                    is GpsPermissionPermanentlyRefused -> RoadsideAssistanceViewState.PermissionPermanentlyRefused
                    is GpsPermissionNotGranted -> RoadsideAssistanceViewState.PermissionNotGranted
                    is GpsNotEnabled -> RoadsideAssistanceViewState.GpsNotEnabled
                    else -> RoadsideAssistanceViewState.AuthorizationError(error)
                }
            }

    override fun bindIntents() {
        val checkLocationStateIntent = intent(RoadsideAssistanceIntents::checkLocationStateIntent)
        val checkLocationStateResult = checkLocationStateIntent.F0 { checkLocationState() }
        val getUserLocationIntent = intent(RoadsideAssistanceIntents::getUserLocationIntent)
        val getUserLocationResult = getUserLocationIntent.F0 { getUserLocation() }
        val triggerLocationAuthorizationIntent = intent(RoadsideAssistanceIntents::triggerLocationAuthorizationIntent)
        val triggerLocationAuthorizationResult = triggerLocationAuthorizationIntent.F0 { triggerLocationAuthorization() }
        // Merging lets the three intents share one subscribeViewState call. A state from any of
        // them is rendered as soon as it is emitted.
        val mergedIntents = Observable.merge(checkLocationStateResult, getUserLocationResult, triggerLocationAuthorizationResult)
        subscribeViewState(mergedIntents, StateRenderer<RoadsideAssistanceViewState>::render)
    }
}
