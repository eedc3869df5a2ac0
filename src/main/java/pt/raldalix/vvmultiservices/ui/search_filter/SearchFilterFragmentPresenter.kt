/*
 * Abstract MVI presenter for a filterable, paged list that turns three view intents (initial load,
 * load more, apply filters) into view states and renders their merged stream. Subclasses supply
 * the page queries and the view state to use. The initial-load intent stores the filters that
 * load-more later reuses, so an initial load must emit before any load-more.
 */
package pt.raldalix.vvmultiservices.ui.search_filter

import eb0.FilterView
import eb0.FilterViewState
import gb0.PaginationState
import pg.Observable
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import s10.StateRenderer

abstract class SearchFilterFragmentPresenter<VIEW : FilterView<VIEW_STATE, FILTER_DATA>, VIEW_STATE : FilterViewState<VIEW_STATE>, FILTER_DATA : FilterData> :
    BaseVVMultiservicesPresenter<VIEW, VIEW_STATE>() {

    /**
     * Assigned only by the initial-load intent and read by load-more; since it is lateinit,
     * reading it before that first assignment throws.
     */
    lateinit var filterData: FILTER_DATA
    /**
     * Each load-more intent replaces it outright, while apply-filters keeps its other fields and
     * only resets page to 0, e.g. page 3 becomes page 0.
     */
    var paginationState: PaginationState = PaginationState()

    abstract fun getViewState(): VIEW_STATE
    abstract fun getInitialPage(filters: FILTER_DATA): Observable<VIEW_STATE>
    abstract fun getFilteredPage(
        paginationData: PaginationState,
        filters: FILTER_DATA
    ): Observable<VIEW_STATE>

    override fun bindIntents() {
        // An error inside each inner request becomes errorState, which ends only that request, so
        // the merged intent stream stays subscribed.
        val initialPageStateObs: Observable<VIEW_STATE> = intentOf { it.initialLoadingIntent() }
            .flatMap {
                this.filterData = it
                getInitialPage(this.filterData)
                    .observeOn(getViewState().observeScheduler())
                    .onErrorReturn { getViewState().errorState() }
            }

        val loadMoreStateObs: Observable<VIEW_STATE> = intentOf { it.loadMoreIntent() }
            .flatMap {
                paginationState = it
                getFilteredPage(paginationState, filterData)
                    .onErrorReturn { getViewState().errorState() }
            }

        val applyFiltersObs: Observable<VIEW_STATE> = intentOf { it.applyFiltersIntent() }
            .flatMap {
                paginationState = paginationState.copy(page = 0)
                getFilteredPage(paginationState, it)
                    .observeOn(getViewState().observeScheduler())
                    .onErrorReturn { getViewState().errorState() }
            }

        renderViewState(
            Observable.merge(
                initialPageStateObs,
                loadMoreStateObs,
                applyFiltersObs
            ),
            StateRenderer<VIEW_STATE>::render
        )
    }

}
