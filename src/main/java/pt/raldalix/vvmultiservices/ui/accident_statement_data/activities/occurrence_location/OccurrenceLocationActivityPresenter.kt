/*
 * Turns each coordinate emitted by the gettingAddress intent into a reverse-geocoding lookup and
 * renders its progress as view states. bindIntents passes the intent through switchMap into
 * getAddressFromCoordinates, which emits Loading and then AddressLoaded or Error. The
 * GeocodingScope field is handed to every lookup.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_location

import occurrencelocation.OccurrenceLocationIntent
import occurrencelocation.OccurrenceLocationViewState
import geocoding.GeocodingScope
import rx.Observable
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.domain.interactors.geocoding.GeocodingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import view.StateRenderer

class OccurrenceLocationActivityPresenter(
    private val geoCodingInteractor: GeocodingInteractor,
) : BaseVVMultiservicesPresenter<OccurrenceLocationIntent, OccurrenceLocationViewState>() {

    private val disposables = GeocodingScope()

    /**
     * The cast widens the type so the Loading state can be prepended. onErrorReturn comes after
     * startWith, so a failed lookup ends only this inner stream, with Error.
     */
    private fun getAddressFromCoordinates(coordinates: Coordinates): Observable<OccurrenceLocationViewState> =
        geoCodingInteractor
            .getAddressFromCoordinates(
                disposables,
                coordinates.latitude,
                coordinates.longitude
            )
            .flatMapObservable { address ->
                Observable.just(
                    (OccurrenceLocationViewState.AddressLoaded(address))
                )
            }
            .cast(OccurrenceLocationViewState::class.java)
            .startWith(OccurrenceLocationViewState.Loading)
            .onErrorReturn { e -> OccurrenceLocationViewState.Error(e) }

    override fun bindIntents() {
        val gettingAddressStream = intent(
            OccurrenceLocationIntent::gettingAddress,
        )
        // switchMap drops a pending lookup when new coordinates arrive, so only the latest
        // position's address is rendered.
        val addressStream = gettingAddressStream.switchMap { coordinates ->
            getAddressFromCoordinates(coordinates)
        }
        render(addressStream, StateRenderer::render)
    }
}
