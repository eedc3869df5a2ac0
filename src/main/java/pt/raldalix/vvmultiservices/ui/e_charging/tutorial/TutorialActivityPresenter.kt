/*
 * Turns each mark-as-seen intent from the tutorial view into view states: the interactor call
 * records the tutorial state, and the view gets Loading first, then Completed once that call
 * completes, or Error if it fails.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.tutorial

import m50.TutorialActivityView
import m50.TutorialActivityViewState
import pg.Observable
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import s10.StateRenderer
import u10.BasePresenter

class TutorialActivityPresenter(private val eChargingInteractor: EChargingInteractor) :
    BasePresenter<TutorialActivityView, TutorialActivityViewState>() {

    override fun bindIntents() {
        val markAsSeenViewStates = intent(TutorialActivityView::markAsSeenIntent)
            .flatMap { markAsSeenViewState() }

        renderStates(markAsSeenViewStates, StateRenderer::render)
    }

    /**
     * ofType widens Completed to the base state type so startWith can prepend Loading, and
     * onErrorReturn ends this inner stream with Error instead of passing the failure on.
     */
    private fun markAsSeenViewState(): Observable<TutorialActivityViewState> =
        eChargingInteractor.setOnGoingServicesTutorialState()
            .andThen(Observable.just(TutorialActivityViewState.Completed))
            .ofType(TutorialActivityViewState::class.java)
            .startWith(TutorialActivityViewState.Loading)
            .onErrorReturn { TutorialActivityViewState.Error }
}
