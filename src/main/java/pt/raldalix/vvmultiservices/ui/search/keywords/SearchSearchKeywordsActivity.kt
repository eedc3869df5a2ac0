/*
 * Activity for picking a keyword. The search field's text feeds the presenter as SearchQuery
 * values, Loaded states replace the list contents through a diff update, and a tapped keyword ends
 * the activity with that item as the result.
 */
package pt.raldalix.vvmultiservices.ui.search.keywords

import android.app.Activity
import android.view.View
import ob0.ViewState
import pb0.SearchKeywordsView
import pt.raldalix.vvmultiservices.ui.common.animation.ActivityRevealAnimation
import pt.raldalix.vvmultiservices.ui.search.BaseSearchActivity
import pt.raldalix.vvmultiservices.ui.search.keywords.adapter.KeywordModel
import pt.raldalix.vvmultiservices.ui.search.keywords.adapter.KeywordsAdapter
import qb0.KeywordsCallback
import qb0.KeywordsDiffUpdate
import vb0.SearchQuery
import wi.o_2

class SearchSearchKeywordsActivity : BaseSearchActivity<SearchKeywordsView, SearchKeywordsActivityPresenter>(),
    SearchKeywordsView,
    KeywordsCallback {
    companion object Launcher {
        fun launch(activity: Activity, requestCode: Int, view: View) {
            ActivityRevealAnimation.startLocationPicker(
                activity,
                requestCode,
                SearchSearchKeywordsActivity::class.java,
                view,
                false,
                false
            )
        }
    }

    /**
     * Lazy, so every createAdapter() call returns this same instance; render depends on that to
     * diff against the items the list already shows.
     */
    private val resultsAdapter: KeywordsAdapter by lazy { KeywordsAdapter(this) }

    override fun createAdapter(): KeywordsAdapter = resultsAdapter

    override fun searchQueryIntents(): o_2<SearchQuery> {
        // The query is built from the field's current text when each event arrives, not from the
        // value the event carries.
        return viewBinding.searchView.textChangesConnectable
            .f0 { SearchQuery(viewBinding.searchView.getSearchText()) }
    }

    override fun onKeywordClicked(item: KeywordModel, position: Int, viewClicked: View) {
        // The tapped keyword is returned without further checks.
        finishWithResult(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded -> {
                // The keyword list is cast unchecked to KeywordModel, so other element types fail
                // only when the adapter reads them. The diff runs from the adapter's current items
                // to the new list.
                createAdapter().updateItems(
                    KeywordsDiffUpdate(
                        createAdapter().currentItems(),
                        (viewState.keywords as List<KeywordModel>).toList()
                    )
                )
            }
            else -> {
                super.render(viewState)
            }
        }
    }
}
