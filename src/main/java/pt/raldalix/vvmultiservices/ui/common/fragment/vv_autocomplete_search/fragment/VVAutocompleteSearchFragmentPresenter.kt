/*
 * Turns two view intents into fragment view states. The initial-loading intent carries search
 * data, which is kept in a field and emitted as InitialData. Load-more intents carry a page token
 * that is passed to that stored data's loadMore. Both streams are merged and rendered through i,
 * so a load-more relies on an earlier initial load having set the data.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.fragment

import autocompletefragment.VVAutocompleteSearchFragmentView
import autocompletefragment.VVAutocompleteSearchFragmentViewState
import io.reactivex.rxjava3.core.Observable
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchData
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer

class VVAutocompleteSearchFragmentPresenter :
    BaseVVMultiservicesPresenter<VVAutocompleteSearchFragmentView, VVAutocompleteSearchFragmentViewState>() {

    /**
     * Set only in loadInitialData. Reading it earlier throws UninitializedPropertyAccessException
     * inside switchMap, which reaches subscribers as an error.
     */
    lateinit var vvAutocompleteSearchData: VVAutocompleteSearchData<*>

    override fun e() {
        val startInitialLoadingIntent = g(VVAutocompleteSearchFragmentView::startInitialLoadingIntent)
            .switchMap { loadInitialData(it) }
        val loadMoreIntent = g(VVAutocompleteSearchFragmentView::loadMoreIntent)
            .switchMap { loadMoreMessages(it) }
        val total = Observable.merge(startInitialLoadingIntent, loadMoreIntent)
        i(total, StateRenderer<VVAutocompleteSearchFragmentViewState>::render)
    }

    private fun loadInitialData(vvAutocompleteSearchData: VVAutocompleteSearchData<*>) : Observable<VVAutocompleteSearchFragmentViewState> {
        // This assignment happens as a side effect inside switchMap. Later load-more calls use
        // whichever data arrived last.
        this.vvAutocompleteSearchData = vvAutocompleteSearchData
        return Observable.just(VVAutocompleteSearchFragmentViewState.InitialData(vvAutocompleteSearchData))
            .cast(VVAutocompleteSearchFragmentViewState::class.java)
    }

    /**
     * LoadingMore is emitted first, then the loadMore result wrapped in MoreLoaded.
     */
    private fun loadMoreMessages(pageToken: String): Observable<VVAutocompleteSearchFragmentViewState> = vvAutocompleteSearchData
        .loadMore(pageToken)
        .map { VVAutocompleteSearchFragmentViewState.MoreLoaded(it) }
        .cast(VVAutocompleteSearchFragmentViewState::class.java)
        .toObservable()
        .startWithItem(VVAutocompleteSearchFragmentViewState.LoadingMore)

}
