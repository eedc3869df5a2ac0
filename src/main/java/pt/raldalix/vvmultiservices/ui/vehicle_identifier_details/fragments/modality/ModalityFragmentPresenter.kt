/*
 * Turns four streams of user intents into view states for picking and updating a vehicle
 * identifier's modality. Each intent is flat-mapped into an observable that emits a progress state
 * first and then a result state. Errors become error states, so the merged stream keeps running.
 * The merged states go to the base presenter, rendered by StateRenderer::render. The list fetched
 * at initial loading is kept in a field that selection reads later, so selection depends on a
 * successful earlier load.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.modality

import lf0.ModalityIntent
import lf0.ModalityViewState
import nf0.CheckOnGoingParams
import nf0.ModalitiesParams
import nf0.UpdateModalityParams
import pg.Observable
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer
import xf0.ModalityList
import xf0.ModalityUpdate
import zl.CheckOnGoingRequest

internal class ModalityFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor) :
        BaseVVMultiservicesPresenter<ModalityIntent, ModalityViewState>() {

    /**
     * Set only inside startInitialLoading's map and read by selectedModality; reading it before
     * any load has succeeded fails because it is lateinit.
     */
    private lateinit var modalities: ModalityList

    override fun bindIntents() {
        val startInitialLoadingIntents = intent(ModalityIntent::startInitialLoadingIntents)
                .flatMap{ startInitialLoading(it) }

        val showConfirmationDialogIntents = intent(ModalityIntent::showConfirmationDialogIntents)
                .flatMap { id -> selectedModality(id) }

        val checkOnGoingModalityIntents = intent(ModalityIntent::checkOnGoingModalityIntents)
                .flatMap { request -> checkOnGoingModalityRequest(request) }

        val updateModalityIntents = intent(ModalityIntent::updateModalityIntents)
                .flatMap { modality -> updateModality(modality) }

        // States from all four flows are interleaved in the order they are emitted.
        subscribeViewState(Observable.merge(startInitialLoadingIntents, showConfirmationDialogIntents,
                checkOnGoingModalityIntents, updateModalityIntents), StateRenderer::render)

    }

    private fun checkOnGoingModalityRequest(request: CheckOnGoingRequest): Observable<ModalityViewState> {
        // Emits CheckingOnGoing, then a CheckOnGoingResponse built from the result; a failure
        // becomes CheckOnGoingError instead of an error event.
        return vehicleIdentifierInteractor.checkOnGoingModality(CheckOnGoingParams, request)
            .toObservable()
            .map { it -> ModalityViewState.CheckOnGoingResponse(it.b()) }
            .cast(ModalityViewState::class.java)
            .startWith(ModalityViewState.CheckingOnGoing)
            .onErrorReturn { ModalityViewState.CheckOnGoingError(it)}
    }

    private fun selectedModality(id: Int): Observable<ModalityViewState> {
        // An unknown id or null items gives empty strings, e.g. id 7 missing yields
        // ModalitySelected("", "").
        val modality = modalities.items?.firstOrNull { it.id == id }
        return Observable.just(ModalityViewState
                .ModalitySelected(selectedModalityName = modality?.name ?: "",
                        selectedModalityDescription = modality?.description ?: ""))
                        .cast(ModalityViewState::class.java)
                        .startWithLoadedState()
    }

    private fun startInitialLoading(id: Int): Observable<ModalityViewState> {
        return vehicleIdentifierInteractor.fetchModalities(ModalitiesParams, id)
                .toObservable()
                .map { modalities = it; ModalityViewState.ModalitiesLoaded(it) }
                .cast(ModalityViewState::class.java)
                .startWith(ModalityViewState.LoadingModalities)
                .onErrorReturn{ModalityViewState.StartInitialLoadingError(it)}
    }

    private fun updateModality(modality: ModalityUpdate): Observable<ModalityViewState> {
        return vehicleIdentifierInteractor.updateModality(UpdateModalityParams.map(modality))
                .andThen(Observable.just(ModalityViewState.ModalityUpdateStarted))
                .cast(ModalityViewState::class.java)
                .startWith(ModalityViewState.UpdatingModality)
                .onErrorReturn{ ModalityViewState.UpdateModalityError(it) }
    }

    /**
     * Names ModalitiesLoaded as the loaded-state type given to the base presenter.
     */
    override fun loadedStateClass(): Class<ModalityViewState.ModalitiesLoaded> =
            ModalityViewState.ModalitiesLoaded::class.java
}
