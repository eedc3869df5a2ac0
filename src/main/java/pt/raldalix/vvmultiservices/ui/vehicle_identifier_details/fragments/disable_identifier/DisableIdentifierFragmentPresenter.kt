/*
 * Turns the disable-identifier screen's two view intents into one stream of
 * DisableIdentifierViewState values and renders them on the view. Loading the motives list and
 * disabling an identifier both go through the vehicle identifier interactor. Each flow emits a
 * loading state first and then a result state. Each one also turns its error into an error state,
 * so a failure ends up rendered on the view.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.disable_identifier

import disableidentifier.DisableIdentifierView
import disableidentifier.DisableIdentifierViewState
import io.AnalyticsRepository
import rx.Observable
import motivesource.DisableMotivesSource
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import identifierrequest.DisableIdentifierRequest

class DisableIdentifierFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val analyticsRepository: AnalyticsRepository
) : BaseVVMultiservicesPresenter<DisableIdentifierView, DisableIdentifierViewState>() {

    /**
     * Emits DisableLoading, then Disabled once the interactor's Completable finishes. The
     * analytics call runs only after that success. An error from the request or from the analytics
     * call becomes DisableError. ofType widens the stream to the base state type so startWith can
     * put the loading state first.
     */
    private fun disableIdentifierIntent(request: DisableIdentifierRequest) =
        vehicleIdentifierInteractor
            .disableIdentifier(request)
            .andThen(
                Observable.fromCallable {
                    analyticsRepository.trackDisableIdentifier()
                    DisableIdentifierViewState.Disabled
                }
            )
            .ofType(DisableIdentifierViewState::class.java)
            .startWith(DisableIdentifierViewState.DisableLoading)
            .onErrorReturn(DisableIdentifierErrorMapper)

    /**
     * Emits MotivesLoading and then MotivesLoaded with the response. A failed fetch becomes
     * MotivesError instead of an error signal.
     */
    private fun getMotivesListIntent() =
        vehicleIdentifierInteractor
            .getMotivesList(DisableMotivesSource)
            .toObservable()
            .map(MotivesLoadedMapper)
            .ofType(DisableIdentifierViewState::class.java)
            .startWith(DisableIdentifierViewState.MotivesLoading)
            .onErrorReturn(MotivesErrorMapper)

    override fun bindIntents() {

        // switchMap drops the states of an earlier motives load when the view fires this intent
        // again, so only the latest load is rendered.
        val getMotivesListIntent = intent(DisableIdentifierView::getMotivesListIntent)
            .switchMap { getMotivesListIntent() }

        // Each request from the view starts a new disable call. switchMap stops forwarding states
        // of a previous call still running.
        val disableIdentifierIntent = intent(DisableIdentifierView::disableIdentifierIntent)
            .switchMap { request -> disableIdentifierIntent(request) }

        // Interleaves both flows' states in the order they are produced, so a motives state can
        // arrive between DisableLoading and Disabled.
        val viewState = Observable.merge(
            getMotivesListIntent,
            disableIdentifierIntent
        )

        render(viewState, DisableIdentifierView::renderState)
    }
}
