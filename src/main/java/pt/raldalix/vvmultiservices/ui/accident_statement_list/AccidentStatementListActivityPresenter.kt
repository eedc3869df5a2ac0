/*
 * Serves three intents, loading the statement list, loading one statement's details and removing a
 * local item, and merges their view-state streams into one rendered stream. Loading the list first
 * checks the session. A valid session fetches and sorts the statements, and an invalid one emits
 * InvalidUserSession with the URL from getFaqsUrl2. Each flow maps failures to its own error state
 * so the merged stream keeps running.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_list

import io.reactivex.Observable
import itemmapper.AccidentStatementItemMapper
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer
import statementlist.AccidentStatementListActivityViewState
import statementlist.AccidentStatementListIntent
import statementmapper.AccidentStatementList
import statementmapper.AccidentStatementMapper
import statementmapper.RemoveLocalStatementItemCache
import statementmapper.StatementDetailsCache
import statementmapper.StatementMapper
import statementmapper.VehicleModelsMapper

class AccidentStatementListActivityPresenter(private val accidentStatementInteractor: AccidentStatementInteractor,
                                             private val sessionInteractor: SessionInteractor,
                                             private val accountInteractor: AccountInteractor)
    : BaseVVMultiservicesPresenter<AccidentStatementListIntent, AccidentStatementListActivityViewState>() {

    private val statementListCache = AccidentStatementList()
    private val statementDetailsCache = StatementDetailsCache()
    private val removeLocalStatementItemCache = RemoveLocalStatementItemCache()
    private val accidentStatementMapper = AccidentStatementMapper()
    private val accidentStatementDetailsMapper = VehicleModelsMapper()

    /**
     * The caches and mappers above live as long as the presenter, and all details requests share
     * them through this mapper.
     */
    private val statementMapper = StatementMapper(
            statementListCache,
            statementDetailsCache,
            accidentStatementMapper,
            removeLocalStatementItemCache,
            accidentStatementDetailsMapper)

    /**
     * Emits Loading, then DetailsLoaded, or Error if the lookup fails.
     */
    private fun getAccidentStatementDetailsById(accidentStatementId: String): Observable<AccidentStatementListActivityViewState> {
        return accidentStatementInteractor.getAccidentStatementDetailsById(statementMapper, accidentStatementId)
                .flatMapObservable { Observable.just(AccidentStatementListActivityViewState.DetailsLoaded(it)) }
                .ofType(AccidentStatementListActivityViewState::class.java)
                .startWith(AccidentStatementListActivityViewState.Loading)
                .onErrorReturn { AccidentStatementListActivityViewState.Error(it) }
    }

    /**
     * Errors are handled at two layers. The inner onErrorReturn turns list-fetch failures into
     * Error. The outer one turns failures of the session check or of invalidUser into
     * UserStatusError. The inner stream is wrapped with Loading/Idle and the outer one with
     * ListLoading/Idle.
     */
    private fun getAccidentStatementList(): Observable<AccidentStatementListActivityViewState> {
        return sessionInteractor.hasValidSession().flatMapObservable { validSession ->
            when (validSession) {
                // The comparator swaps its arguments, so for dates d1 < d2 it places d2 first.
                // compareValues ranks null below any value, so statements with a null date end up
                // last.
                true -> {
                    // newest statements first
                    val list = accidentStatementInteractor.getAccidentStatementList(AccidentStatementItemMapper)
                            .flatMapObservable { Observable.just(AccidentStatementListActivityViewState.ListLoaded(
                                    it.sortedWith(Comparator { o1, o2 -> compareValues(o2.date(), o1.date()) })))}
                            .ofType(AccidentStatementListActivityViewState::class.java)
                    startWithLoading(list, AccidentStatementListActivityViewState.Loading, AccidentStatementListActivityViewState.Idle)
                            .onErrorReturn { AccidentStatementListActivityViewState.Error(it) }
                }
                // invalidUser has no error handler of its own, so its failures fall through to
                // UserStatusError.
                false -> invalidUser()
            }
        }.ofType(AccidentStatementListActivityViewState::class.java)
        .let { startWithLoading(it, AccidentStatementListActivityViewState.ListLoading, AccidentStatementListActivityViewState.Idle) }
        .onErrorReturn { AccidentStatementListActivityViewState.UserStatusError(it) }
    }

    private fun removeLocalAccidentStatementItemFromList(accidentStatementId: String): Observable<AccidentStatementListActivityViewState> {
        // RemoveItemLoaded is emitted only after the removal stream completes. ofType drops any
        // removal emission that is not a view state. A failure replaces RemoveItemLoaded with
        // RemoveError, after RemoveItemLoading has already been shown.
        return accidentStatementInteractor.removeLocalAccidentStatementItem(accidentStatementId)
                .concatWith(Observable.just(AccidentStatementListActivityViewState.RemoveItemLoaded))
                .ofType(AccidentStatementListActivityViewState::class.java)
                .startWith(AccidentStatementListActivityViewState.RemoveItemLoading)
                .onErrorReturn { AccidentStatementListActivityViewState.RemoveError(it) }
    }

    /**
     * Each intent is flatMapped, so repeated or overlapping requests run concurrently instead of
     * cancelling earlier ones.
     */
    override fun bindIntents() {
        val getAccidentStatementListState = intent(AccidentStatementListIntent::loadStatementList)
                .flatMap { getAccidentStatementList() }

        val getAccidentStatementDetailsByIdState = intent(AccidentStatementListIntent::loadDetailsById)
                .flatMap(::getAccidentStatementDetailsById)

        val removeLocalAccidentStatementItemFromListState = intent(AccidentStatementListIntent::removeLocalItem)
                .flatMap(::removeLocalAccidentStatementItemFromList)

        // mergeArray interleaves the three streams, so states from different intents can follow
        // one another in any order.
        val mergedStates = Observable.mergeArray(getAccidentStatementListState, getAccidentStatementDetailsByIdState, removeLocalAccidentStatementItemFromListState)

        subscribeViewState(mergedStates, StateRenderer::renderState)
    }

    private fun invalidUser(): Observable<AccidentStatementListActivityViewState> {
        return accountInteractor.getFaqsUrl2()
                .flatMapObservable { Observable.just(AccidentStatementListActivityViewState.InvalidUserSession(it)) }
    }
}
