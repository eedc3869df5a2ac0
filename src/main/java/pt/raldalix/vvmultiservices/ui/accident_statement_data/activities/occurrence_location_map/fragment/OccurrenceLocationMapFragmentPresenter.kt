/*
 * Drives a map screen with two intents, each turned into view states. The initial-load intent
 * checks GPS readiness, and the location-details intent reverse-geocodes the chosen coordinates.
 * bindIntents merges the two switchMapped streams into one rendered stream, so GPS states and
 * address states interleave independently. Both kinds of geocoding call share the GeocodingScope
 * field.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_location_map.fragment

import occurrencelocationmap.OccurrenceLocationMapIntent
import occurrencelocationmap.OccurrenceLocationMapViewState
import mvi.BasePresenter
import mvi.ViewIntents
import geocoding.GeocodingScope
import rx.Observable
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import pt.raldalix.domain.interactors.geocoding.GeocodingInteractor
import view.StateRenderer

class OccurrenceLocationMapFragmentPresenter(
    private val gpsStateInteractor: GpsStateInteractor,
    private val geocodingInteractor: GeocodingInteractor,
) : BasePresenter<OccurrenceLocationMapIntent, OccurrenceLocationMapViewState>() {

    private val disposables = GeocodingScope()

    /**
     * Emits AddressLoading, then AddressLoaded with the geocoded address. A failure becomes
     * AddressError and completes this stream.
     */
    private fun getAddressIntent(coordinates: Coordinates): Observable<OccurrenceLocationMapViewState> =
        geocodingInteractor
            .getAddressFromCoordinates(
                disposables,
                coordinates.latitude,
                coordinates.longitude,
            )
            .flatMapObservable { address ->
                Observable.just(
                    OccurrenceLocationMapViewState.AddressLoaded(
                        address,
                    ),
                )
            }
            .cast(OccurrenceLocationMapViewState::class.java)
            .startWith(OccurrenceLocationMapViewState.AddressLoading)
            .onErrorReturn { e -> OccurrenceLocationMapViewState.AddressError(e) }

    /**
     * Emits Ready at once, then Loading only after checkGpsState completes. If the check fails,
     * the error is mapped to a view state instead.
     */
    private fun startInitialLoading(): Observable<OccurrenceLocationMapViewState> =
        gpsStateInteractor
            .checkGpsState()
            .andThen(Observable.just(OccurrenceLocationMapViewState.Loading))
            .cast(OccurrenceLocationMapViewState::class.java)
            .startWith(OccurrenceLocationMapViewState.Ready)
            .onErrorReturn {
                // The first matching branch wins, so each known GPS error gets its own state and
                // any other throwable falls through to the generic Error.
                when (it) {
                    is GpsPermissionPermanentlyRefused -> OccurrenceLocationMapViewState.PermissionPermanentlyRefused
                    is GpsPermissionNotGranted -> OccurrenceLocationMapViewState.PermissionNotGranted
                    is GpsNotEnabled -> OccurrenceLocationMapViewState.GpsNotEnabled
                    else -> OccurrenceLocationMapViewState.Error(it)
                }
            }

    override fun bindIntents() {
        val startInitialLoadingStream = intent(ViewIntents::initialLoad).switchMap {
            startInitialLoading()
        }
        val locationDetailsStream = intent(OccurrenceLocationMapIntent::locationDetails).switchMap {
            getAddressIntent(it)
        }
        // Errors are caught inside each switchMap, so neither source terminates the merged stream
        // and the view keeps receiving both kinds of state.
        val merged = Observable.merge(startInitialLoadingStream, locationDetailsStream)
        render(merged, StateRenderer::render)
    }
}
