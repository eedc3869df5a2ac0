/*
 * Presenter that turns each load-circumstances intent into a circumstances lookup and renders the
 * result. Every load emits Loading first, then Loaded with the interactor's data, or
 * CircumstancesError if the lookup fails. One request object is kept for the presenter's lifetime
 * and refilled on each load.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_circumstances

import request.CircumstancesRequest
import reactive.Observable
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import view.StateRenderer
import circumstances.CircumstancesIntent
import circumstances.CircumstancesViewState

class VehicleDetailCircumstancesActivityPresenter(
    private val interactor: AccidentStatementInteractor
) : BaseVVMultiservicesPresenter<CircumstancesIntent, CircumstancesViewState>() {

    /**
     * Shared by every load: each call overwrites its circumstances list instead of building a new
     * request.
     */
    private val request = CircumstancesRequest()

    private fun getFriendlyStatmentCircumstances(list: List<Int>): Observable<CircumstancesViewState> {
        // Because onErrorReturn comes last, a failure ends this inner stream with
        // CircumstancesError, and switchMap never receives the error.
        return request.apply { setCircumstances(list) }
            .let(interactor::getAccidentStatementCircumstances)
            .flatMapObservable { data -> Observable.just(CircumstancesViewState.Loaded(data)) }
            .cast(CircumstancesViewState::class.java)
            .startWith(CircumstancesViewState.Loading)
            .onErrorReturn { error -> CircumstancesViewState.CircumstancesError(error) }
    }

    override fun bindIntents() {
        val loadCircumstancesViewState = intent(CircumstancesIntent::loadCircumstances)
            .switchMap(this::getFriendlyStatmentCircumstances)
        subscribeViewState(loadCircumstancesViewState, StateRenderer::render)
    }

}
