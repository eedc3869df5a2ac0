/*
 * Turns the intents of the traffic alert create/edit screen into one stream of view states. Each
 * intent except form-data changes is switch-mapped to an interactor call. The call's result is
 * wrapped in a state, preceded by Loading, and any failure is turned into an Error state.
 * bindIntents merges all these streams and subscribes them with StateRenderer::render as the
 * consumer.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_new_edit

import io.reactivex.Observable
import pt.raldalix.domain.interactors.traffic_alerts.TrafficAlertsInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertNew
import render.StateRenderer
import trafficalerts.TrafficAlertsNewEditView
import trafficalerts.TrafficAlertsNewEditViewState
import mappers.DirectionsMapper
import mappers.FreewayIdMapper
import mappers.FreewayRequestMapper
import mappers.FreewaysMapper
import mappers.TrafficAlertMapper
import models.TrafficAlertFormData
import models.TrafficAlertFreewayId

class TrafficAlertsNewEditFragmentPresenter(
    private val interactor: TrafficAlertsInteractor
): BaseVVMultiservicesPresenter<TrafficAlertsNewEditView, TrafficAlertsNewEditViewState>() {

    /**
     * Mappers are created once per presenter and reused by every request, converting between
     * interactor data and screen models.
     */
    private val freewaysMapper = FreewaysMapper()
    private val directionsMapper = DirectionsMapper()
    private val freewayRequestMapper = FreewayRequestMapper()
    private val freewayIdMapper = FreewayIdMapper()
    private val trafficAlertMapper = TrafficAlertMapper()


    /**
     * The interactor result becomes a one-item Observable, and startWith puts Loading in front.
     * onErrorReturn swaps a failure for Error, so the stream emits Loading then DirectionsLoaded,
     * or Loading then Error, and ends without an error signal.
     */
    private fun loadTrafficAlertDirections(freeway: String) =
        interactor.getTrafficAlertDirectionsList(directionsMapper, freeway)
            .flatMapObservable {
                Observable.just(
                    TrafficAlertsNewEditViewState.DirectionsLoaded(it) as TrafficAlertsNewEditViewState
                )
            }
            .cast(TrafficAlertsNewEditViewState::class.java)
            .startWith( TrafficAlertsNewEditViewState.Loading)
            .onErrorReturn { TrafficAlertsNewEditViewState.Error(it) }

    /**
     * Sends the same request as loadTrafficAlertFreewayExits. Only the emitted state differs,
     * which lets the view tell which list, entries or exits, the points belong to.
     */
    private fun loadTrafficAlertFreewayEntries(freeway: TrafficAlertFreewayId) =
        interactor.getTrafficAlertFreewayPointsList(freewayRequestMapper, freewayIdMapper.map(freeway))
            .flatMapObservable {
                Observable.just(
                    TrafficAlertsNewEditViewState.FreewayEntriesLoaded(it) as TrafficAlertsNewEditViewState
                )
            }
            .cast(TrafficAlertsNewEditViewState::class.java)
            .startWith( TrafficAlertsNewEditViewState.Loading)
            .onErrorReturn { TrafficAlertsNewEditViewState.Error(it) }

    private fun loadTrafficAlertFreewayExits(freeway: TrafficAlertFreewayId) =
        interactor.getTrafficAlertFreewayPointsList(freewayRequestMapper, freewayIdMapper.map(freeway))
            .flatMapObservable {
                Observable.just(
                    TrafficAlertsNewEditViewState.FreewayExitsLoaded(it) as TrafficAlertsNewEditViewState
                )
            }
            .cast(TrafficAlertsNewEditViewState::class.java)
            .startWith( TrafficAlertsNewEditViewState.Loading)
            .onErrorReturn { TrafficAlertsNewEditViewState.Error(it) }

    private fun loadTrafficAlertFreeways() =
        interactor.getTrafficAlertFreewaysList(freewaysMapper)
            .flatMapObservable {
                Observable.just(
                    TrafficAlertsNewEditViewState.FreewaysLoaded(it) as TrafficAlertsNewEditViewState
                )
            }
            .cast(TrafficAlertsNewEditViewState::class.java)
            .startWith(TrafficAlertsNewEditViewState.Loading)
            .onErrorReturn { TrafficAlertsNewEditViewState.Error(it) }

    /**
     * andThen emits Submitting only after the interactor's completion signal, so it follows a
     * finished submit. A failure yields Loading then Error instead.
     */
    private fun submitNewTrafficAlert(trafficAlert: TrafficAlertNew) =
        interactor.submitNewTrafficAlert(trafficAlertMapper.map(trafficAlert))
            .andThen(Observable.just(
                TrafficAlertsNewEditViewState.Submitting
            ))
            .cast(TrafficAlertsNewEditViewState::class.java)
            .startWith(TrafficAlertsNewEditViewState.Loading)
            .onErrorReturn { TrafficAlertsNewEditViewState.Error(it) }

    /**
     * Emits the form data straight back as a state, with no Loading step and no error handling.
     */
    private fun updateFormData(data: TrafficAlertFormData) =
        Observable.just(TrafficAlertsNewEditViewState.FormDataChanged(data))

    /**
     * Same flow as submitNewTrafficAlert, but emits Updating once the update call completes.
     */
    private fun updateTrafficAlert(trafficAlert: TrafficAlertNew) =
        interactor.updateTrafficAlert(trafficAlertMapper.map(trafficAlert))
            .andThen(Observable.just(
                TrafficAlertsNewEditViewState.Updating
            ))
            .cast(TrafficAlertsNewEditViewState::class.java)
            .startWith(TrafficAlertsNewEditViewState.Loading)
            .onErrorReturn { TrafficAlertsNewEditViewState.Error(it) }

    override fun bindIntents() {

        // switchMap disposes the previous in-flight request when a new intent arrives. A late
        // response for an earlier choice is therefore dropped rather than rendered.
        val loadTrafficAlertFreewaysIntent = intent(TrafficAlertsNewEditView::loadTrafficAlertFreewaysIntent)
            .switchMap { loadTrafficAlertFreeways() }

        val loadTrafficAlertDirectionsIntent = intent(TrafficAlertsNewEditView::loadTrafficAlertDirectionsIntent)
            .switchMap { loadTrafficAlertDirections(it) }

        val loadTrafficAlertFreewayEntriesIntent = intent(TrafficAlertsNewEditView::loadTrafficAlertFreewayEntriesIntent)
            .switchMap { loadTrafficAlertFreewayEntries(it) }

        val loadTrafficAlertFreewayExitsIntent = intent(TrafficAlertsNewEditView::loadTrafficAlertFreewayExitsIntent)
            .switchMap { loadTrafficAlertFreewayExits(it) }

        // Because of switchMap, a second submit before the first completes disposes the first
        // subscription. Only the latest submit's states are emitted.
        val submitNewTrafficAlertIntent = intent(TrafficAlertsNewEditView::submitNewTrafficAlertIntent)
            .switchMap { submitNewTrafficAlert(it) }

        val updateTrafficAlertIntent = intent(TrafficAlertsNewEditView::updateTrafficAlertIntent)
            .switchMap { updateTrafficAlert(it) }

        val updateFormDataIntent = intent(TrafficAlertsNewEditView::updateFormDataIntent)

        // mergeArray interleaves the streams as they emit. A Loading from one request can follow
        // an already loaded state from another, so rendering must not assume one request at a
        // time.
        val allIntents = Observable.mergeArray(
            loadTrafficAlertFreewaysIntent,
            loadTrafficAlertDirectionsIntent,
            loadTrafficAlertFreewayEntriesIntent,
            loadTrafficAlertFreewayExitsIntent,
            submitNewTrafficAlertIntent,
            updateTrafficAlertIntent,

            updateFormDataIntent.switchMap { updateFormData(it) }
        )

        // Every state from the merged stream is passed to StateRenderer::render.
        subscribe(allIntents, StateRenderer::render)
    }
}
