/*
 * Turns each start-initial-loading intent from the activity view into the InitialLoading view
 * state, then passes that stream with the view's render method to i, which subscribes through
 * subscribeDistinctOnMain.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity

import autocompleteactivity.VVAutocompleteSearchActivityView
import autocompleteactivity.VVAutocompleteSearchActivityViewState
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer

class VVAutocompleteSearchActivityPresenter :
    BaseVVMultiservicesPresenter<VVAutocompleteSearchActivityView, VVAutocompleteSearchActivityViewState>() {

    override fun e() {
        val startInitialLoadingIntent = g(VVAutocompleteSearchActivityView::startInitialLoadingIntent)
            .map { VVAutocompleteSearchActivityViewState.InitialLoading }
            .cast(VVAutocompleteSearchActivityViewState::class.java)

        i(startInitialLoadingIntent, StateRenderer<VVAutocompleteSearchActivityViewState>::render)
    }
}
