/*
 * Presenter for keyword search. Each query from the view's searchQueryIntents is sent to the
 * interactor's searchKeywords together with a shared KeywordsMapper, and the resulting ViewState
 * stream is rendered by ActivityViewStateRenderer::render.
 */
package pt.raldalix.vvmultiservices.ui.search.keywords

import ip.TripsAndBenefitsInteractor
import ob0.ViewState
import pb0.SearchKeywordsView
import rb0.KeywordsMapper
import s20.ActivityViewStateRenderer
import s20.BasePresenter
import vb0.SearchQuery
import wi.o_2

class SearchKeywordsActivityPresenter(
    private val tripsAndBenefitsInteractor: TripsAndBenefitsInteractor
) : BasePresenter<SearchKeywordsView, ViewState>() {

    /**
     * Created on first use and then reused for every query.
     */
    private val keywordsMapper: KeywordsMapper by lazy { KeywordsMapper() }

    override fun bindIntents() {
        val keywordsIntent = intent { view -> view.searchQueryIntents() }
            .F0 { searchQuery -> loadKeywords(searchQuery) }

        subscribeViewState(keywordsIntent, ActivityViewStateRenderer::render)
    }

    private fun loadKeywords(searchQuery: SearchQuery): o_2<ViewState> {
        // Only the query text reaches the interactor; the lambda given to p0 wraps its argument in
        // ViewState.Error.
        return tripsAndBenefitsInteractor.searchKeywords(keywordsMapper, searchQuery.query)
            .n { keywords -> o_2.d0(ViewState.Loaded(keywords)) }
            .k(ViewState::class.java)
            .z0(ViewState.Loading)
            .p0 { ViewState.Error(it) }
    }
}
