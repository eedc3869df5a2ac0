/*
 * Turns each loadDetails intent into a stream of view states for one accident statement, Loading,
 * then Loaded with the mapped details, or Error if the fetch fails. Every state goes to
 * StateRenderer::renderState.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_final_details

import finaldetails.StatementFinalDetailsActivityViewState
import finaldetails.StatementFinalDetailsIntent
import finaldetailsmapper.StatementFinalDetailsMapper
import io.reactivex.Observable
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer

class StatementFinalDetailsActivityPresenter(private val accidentStatementInteractor: AccidentStatementInteractor) :
        BaseVVMultiservicesPresenter<StatementFinalDetailsIntent, StatementFinalDetailsActivityViewState>() {

    /**
     * The mapper is created once per presenter and handed to every details request.
     */
    private val statementCache = StatementFinalDetailsMapper()

    private fun getStatementFinalDetailsIntent(accidentStatementId: String): Observable<StatementFinalDetailsActivityViewState> {
        // ofType widens Loaded to the base state type so that startWith can put Loading first.
        // onErrorReturn comes last, so a failure still follows Loading and ends with Error rather
        // than ending the intent stream.
        return accidentStatementInteractor.getStatementFinalDetails(statementCache, accidentStatementId)
                .flatMapObservable { Observable.just(StatementFinalDetailsActivityViewState.Loaded(it)) }
                .ofType(StatementFinalDetailsActivityViewState::class.java)
                .startWith(StatementFinalDetailsActivityViewState.Loading)
                .onErrorReturn { StatementFinalDetailsActivityViewState.Error(it) }
    }

    override fun bindIntents() {
        // flatMap runs overlapping loads at once, so their states can interleave.
        val getStatementFinalDetailsIntent = intent(StatementFinalDetailsIntent::loadDetails)
                .flatMap { getStatementFinalDetailsIntent(it) }

        subscribeViewState(getStatementFinalDetailsIntent, StateRenderer::renderState)
    }

}
