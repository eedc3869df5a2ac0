/*
 * Presenter that turns add-image and remove-image intents into interactor calls and renders the
 * resulting states. Each call emits Loading, then ImagesSaved or ImageRemoved. Failures map to
 * those same states, so the view sees no difference between success and error. The add and remove
 * streams are merged into one state stream, which StateRenderer::render draws.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_damage

import reactive.Observable
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import damage.DamageIntent
import damage.DamageViewState
import view.StateRenderer

class VehicleDetailDamageActivityPresenter(
    private val accidentStatementInteractor: AccidentStatementInteractor
) : BaseVVMultiservicesPresenter<DamageIntent, DamageViewState>() {

    /**
     * ImagesSaved is emitted only after saveImages finishes, and the list of string pairs is
     * passed to it unchanged.
     */
    private fun addImages(list: List<Pair<String, String>>): Observable<DamageViewState> {
        return accidentStatementInteractor.saveImages(list)
            .andThen(Observable.just(DamageViewState.ImagesSaved))
            .cast(DamageViewState::class.java)
            .startWith(DamageViewState.Loading)
            // A failure is still reported as saved
            .onErrorReturn { error -> DamageViewState.ImagesSaved }
    }

    /**
     * ImageRemoved follows only once removeImage finishes for the given string.
     */
    private fun removeImage(s: String): Observable<DamageViewState> {
        return accidentStatementInteractor.removeImage(s)
            .andThen(Observable.just(DamageViewState.ImageRemoved))
            .cast(DamageViewState::class.java)
            .startWith(DamageViewState.Loading)
            // A failure is still reported as removed
            .onErrorReturn { error -> DamageViewState.ImageRemoved }
    }

    override fun bindIntents() {
        // switchMap discards the outcome of a save still running when another add intent arrives.
        val addImage = intent(DamageIntent::addImage)
            .switchMap(this::addImages)

        val removeImage = intent(DamageIntent::removeImage)
            .switchMap(this::removeImage)

        // Adds and removes interleave here, so a Loading from one call can be followed by the
        // other call's result.
        val firstIntent = Observable.merge(addImage, removeImage)
        subscribeViewState(firstIntent, StateRenderer::render)
    }

}
