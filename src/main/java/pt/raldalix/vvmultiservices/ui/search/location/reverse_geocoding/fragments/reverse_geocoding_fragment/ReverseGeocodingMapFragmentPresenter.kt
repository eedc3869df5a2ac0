/*
 * Drives the reverse-geocoding map screen by turning two view intents into
 * ReverseGeocodingViewState streams that share one rendered subscription. An initial-loading
 * intent runs a GPS check through GpsStateInteractor, and each coordinates intent asks
 * GeocodingInteractor for the address at its latitude and longitude. Both paths turn failures into
 * view states.
 */
package pt.raldalix.vvmultiservices.ui.search.location.reverse_geocoding.fragments.reverse_geocoding_fragment

import ab0.UserFormValidator
import ab0.ReverseGeocodingViewState

import e10.BasePresenter
import e10.InitialLoadingView

import m60.AddressMapper

import pg.Observable

import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import pt.raldalix.domain.interactors.geocoding.GeocodingInteractor

import s10.StateRenderer

class ReverseGeocodingMapFragmentPresenter(
    private val gpsStateInteractor: GpsStateInteractor,
    private val geocodingInteractor: GeocodingInteractor
) : BasePresenter<UserFormValidator,
    ReverseGeocodingViewState>() {

    /**
     * One instance is created per presenter and passed as the first argument to every getAddress
     * call.
     */
    private val subscriptions = AddressMapper()

    override fun bindIntents() {
        val startInitialLoadingState = intent(InitialLoadingView::initialLoadingIntent)
            .F0 { startInitialLoading() }

        val addressState = intent(UserFormValidator::coordinatesIntent)
            .F0 { getAddressIntent(it) }

        // Merging lets either intent update the screen, and every state from both paths goes
        // through StateRenderer::render.
        subscribeViewState(
            Observable.mergeArray(startInitialLoadingState, addressState),
            StateRenderer::render
        )
    }

    /**
     * Failures are sorted by type: each of the three GPS errors gets its own state, and any other
     * throwable is wrapped in Error. The first matching when branch wins.
     */
    private fun startInitialLoading(): Observable<ReverseGeocodingViewState> =
        gpsStateInteractor.checkGpsState()
                .d(Observable.just(ReverseGeocodingViewState.CheckingGps))
                .k(ReverseGeocodingViewState::class.java)
                .z0(ReverseGeocodingViewState.Initializing)
                .onErrorReturn { error ->
                    when (error) {
                        is GpsPermissionPermanentlyRefused -> ReverseGeocodingViewState.PermissionPermanentlyRefused
                        is GpsPermissionNotGranted -> ReverseGeocodingViewState.PermissionNotGranted
                        is GpsNotEnabled -> ReverseGeocodingViewState.GpsDisabled
                        else -> ReverseGeocodingViewState.Error(error)
                    }
                }

    /**
     * Unlike the GPS path, every failure here becomes ErrorLocation carrying the throwable, with
     * no split by error type.
     */
    private fun getAddressIntent(coordinates: Coordinates): Observable<ReverseGeocodingViewState> =
        geocodingInteractor
            .getAddress(subscriptions,
                coordinates.latitude,
                coordinates.longitude
            )
            .flatMapObservable {
                Observable.just(ReverseGeocodingViewState.AddressFound(it))
            }
            .k(ReverseGeocodingViewState::class.java)
            .z0(ReverseGeocodingViewState.Loading)
            .onErrorReturn { ReverseGeocodingViewState.ErrorLocation(it) }

}
