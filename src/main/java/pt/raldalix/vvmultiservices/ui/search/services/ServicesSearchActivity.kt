/*
 * Screen for searching services: text from the search view becomes normalized queries, loaded
 * results fill the results adapter, and tapping a result hands that item to finishWithResult.
 */
package pt.raldalix.vvmultiservices.ui.search.services

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import pt.raldalix.vvmultiservices.ui.search.BaseSearchActivity
import pt.raldalix.vvmultiservices.ui.search.services.model.ServiceSearchItem
import searchquery.SearchQuery
import searchstate.ViewState
import servicesadapter.ServicesResultsAdapter
import servicessearch.ServicesSearchPresenter
import servicessearch.ServicesSearchView
import textutils.removeDiacritics

class ServicesSearchActivity : BaseSearchActivity<ServicesSearchView, ServicesSearchPresenter>(), ServicesResultsAdapter.ResultClickListener {

    /**
     * Created on first access and passed this activity as its click listener, so taps arrive in
     * onServiceSelected.
     */
    private val resultsAdapter: ServicesResultsAdapter by lazy {
        ServicesResultsAdapter(this)
    }

    override fun createAdapter(): ServicesResultsAdapter = resultsAdapter

    override fun textChanges(): Observable<SearchQuery> {
        return binding.sv.textChangesConnectable.map(SearchQueryMapper)
    }

    /**
     * Passes the text through removeDiacritics and then trims it, so typing " abc " produces the
     * query "abc".
     */
    object SearchQueryMapper : Function<CharSequence, SearchQuery> {
        override fun apply(t: CharSequence): SearchQuery {
            return SearchQuery(t.toString().removeDiacritics().trim())
        }
    }

    /**
     * Clearing the text needs no extra handling on this screen.
     */
    override fun onClearText() {}

    override fun onServiceSelected(serviceSearchItem: ServiceSearchItem) {
        finishWithResult(serviceSearchItem)
    }

    override fun renderViewState(viewState: ViewState) {
        // Loaded items are cast to ServiceSearchItem and given to the adapter with the current
        // search text, and every other state is rendered by the base class.
        if (viewState is ViewState.Loaded) {
            createAdapter().apply {
                updateItems(viewState.items as List<ServiceSearchItem>, binding.sv.searchText)
            }
        } else {
            super.renderViewState(viewState)
        }
    }
}
