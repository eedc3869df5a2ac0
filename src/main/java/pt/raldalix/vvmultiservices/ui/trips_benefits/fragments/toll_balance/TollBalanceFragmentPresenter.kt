/*
 * Turns toll-balance intents into view states: an initial load that checks account data and cache
 * status, a first history page, and further pages appended to it. Each request's pipeline begins
 * with a loading state and turns errors into an Error state, so one failure does not end the
 * merged stream feeding the renderer. historyRowItemList holds the rows shown so far: the
 * first-page path sets it and the load-more path extends it, so a page load must come first.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance

import extensions.empty
import io.reactivex.Observable
import io.reactivex.Single
import mappers.TollBalanceListMapper
import mappers.UserBalanceMapper
import models.TollBalanceListResult
import models.TollBalanceRequest
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.adapter.UserAccountType
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.view.adapter.HistoryRowItem
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.view.adapter.HistoryRowItemType
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.view.adapter.HistoryRowModelMonth
import tollbalance.TollBalanceIntent
import tollbalance.TollBalanceViewState
import utils.isSameMonth
import views.StateRenderer

class TollBalanceFragmentPresenter(
    private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<TollBalanceIntent, TollBalanceViewState>() {

    /**
     * Lateinit, so it stays unset until a first page succeeds, and reading it earlier throws.
     */
    private lateinit var historyRowItemList: List<HistoryRowItem<*>>

    override fun bindIntents() {

        val startInitialLoadingViewState = intent(TollBalanceIntent::startInitialLoadingIntent)
            .flatMap { startInitialLoading() }

        val getCurrentPositionBalanceViewState = intent(TollBalanceIntent::getCurrentPositionBalanceIntent)
            .flatMap { getListFor(it) }

        val loadMoreItemsIntentViewState = intent(TollBalanceIntent::loadMoreItemsIntent)
            .flatMap { getMoreListItemsFor(it) }

        // Each intent's flatMap lets a new request run alongside earlier ones, and mergeArray
        // interleaves all their states into one renderer input.
        val rendererInputs =
            Observable.mergeArray(
                startInitialLoadingViewState,
                getCurrentPositionBalanceViewState,
                loadMoreItemsIntentViewState
            )
        subscribeViewState(rendererInputs, StateRenderer::render)
    }

    private fun getListFor(request: TollBalanceRequest): Observable<TollBalanceViewState> {
        return fetchTollBalanceList(request)
            .map {
                // Replaces rather than extends the stored rows, so this page becomes the base that
                // later pages merge onto.
                historyRowItemList = it.items
                TollBalanceViewState.ListLoaded(it.balance, it.items)
            }
            .flatMapObservable { Observable.just(it) }
            .cast(TollBalanceViewState::class.java)
            .startWith(TollBalanceViewState.ListLoading)
            .onErrorReturn {
                // Caught per request inside flatMap, so the intent stream stays subscribed after a
                // failed load.
                TollBalanceViewState.Error(it)
            }
    }

    private fun getMoreListItemsFor(request: TollBalanceRequest): Observable<TollBalanceViewState> {
        return fetchTollBalanceList(request)
            .map {
                // The view gets the whole accumulated list, not just the new page.
                TollBalanceViewState.ListLoaded(it.balance, mergeHistoryRows(it.items))
            }
            .flatMapObservable { Observable.just(it) }
            .cast(TollBalanceViewState::class.java)
            .startWith(TollBalanceViewState.MoreItemsLoading)
            .onErrorReturn {
                TollBalanceViewState.Error(it)
            }
    }

    private fun fetchTollBalanceList(request: TollBalanceRequest):
        Single<TollBalanceListResult> {
        // The when is an expression, so it must cover every UserAccountType, and a new type needs
        // its own branch here to compile.
        return when (request.type) {
            UserAccountType.TOLL_BALANCE -> accountInteractor.getUserTollBalanceList(
                TollBalanceListMapper,
                request.accountId
            )
        }
    }

    private fun startInitialLoading(): Observable<TollBalanceViewState> {
        val userLoyaltyData = accountInteractor.getUserPointsAndBalance(
            UserBalanceMapper
        )

        val cachedAccountDataSingle = accountInteractor.getIsCachedData()

        // zip emits once, with both results, only if both sources succeed; an error in either
        // becomes Error.
        return Single.zip(
            userLoyaltyData,
            cachedAccountDataSingle
        ) { data, is_cached_data ->
            val viewState: TollBalanceViewState = if (!is_cached_data
                && data.account.type == Int.empty()
            ) {
                TollBalanceViewState.NotAvailable
            } else {
                TollBalanceViewState.Content(data, listOf())
            }
            viewState
        }.toObservable()
            .cast(TollBalanceViewState::class.java)
            .startWith(TollBalanceViewState.InitialLoading)
            .onErrorReturn { throwable ->
                TollBalanceViewState.Error(throwable)
            }
    }

    private fun mergeHistoryRows(newItems: List<HistoryRowItem<*>>): List<HistoryRowItem<*>> {

        val iterator = historyRowItemList.listIterator(historyRowItemList.size)
        var monthHolderAdapterPosition = -1

        // get the adapter position of the last month row
        while (iterator.hasPrevious()) {
            val rowItemType = iterator.previous().type
            if (rowItemType == HistoryRowItemType.MONTH) {
                // After previous(), nextIndex() is the index of the row just read: for [MONTH, A,
                // MONTH, B], B is read at 3, then MONTH at 2, so the position is 2.
                monthHolderAdapterPosition = iterator.nextIndex()
                break
            }
        }

        var updatedNewItems: List<HistoryRowItem<*>> = newItems
        if (newItems.isNotEmpty()) {
            // Assumes a MONTH row was found and the new page opens with a month row; otherwise the
            // index or the cast throws, and the caller's onErrorReturn turns that into Error.
            val itemModelMonth = (historyRowItemList[monthHolderAdapterPosition].model as HistoryRowModelMonth)
            val newItemModelMonth = (newItems[0].model as HistoryRowModelMonth)
            if (
                itemModelMonth.date.isSameMonth(newItemModelMonth.date)
            ) {
                // The page continues the last shown month, so its leading header is dropped to
                // avoid a duplicate; removeAt works on a copy, leaving newItems unchanged.
                updatedNewItems = newItems.toMutableList().apply { removeAt(0) }
            }
        }

        // Stored so the next load-more merges against the grown list.
        historyRowItemList = historyRowItemList.plus(updatedNewItems).toList()

        return historyRowItemList
    }
}
