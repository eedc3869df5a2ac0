/*
 * Fetches one page of vehicle identifiers sorted by name ascending and turns it into a state for a
 * search-and-filter screen. loadFirstPage hands off to loadMore, which fetches the page, narrows
 * its items by the search text and maps them into a Page.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_search_filter

import ag0.VehicleIdentifierSearchFilterState
import android.content.Context
import bg0.PageBuilder
import cg0.Page
import df0.SortDirection
import df0.SortField
import ef0.VehicleIdentifierMapper
import ef0.VehicleIdentifierPage
import gb0.SearchFilterLoadMore
import os.RequestBuilder
import pg.Observable
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.search_filter.SearchFilterFragmentPresenter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.model.VehicleIdentifierFilterData
import zl.RequestParams

class VehicleIdentifierSearchFilterFragmentPresenter(
    private val context: Context,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : SearchFilterFragmentPresenter<Any, VehicleIdentifierSearchFilterState, VehicleIdentifierFilterData>() {

    /**
     * Builds a new state object on every read rather than keeping one.
     */
    override val stateProvider: VehicleIdentifierSearchFilterState
        get() = VehicleIdentifierSearchFilterState()

    private fun getVehicleIdentifiers(): Observable<VehicleIdentifierPage> {
        // The request is built at call time from the base presenter's filterData, with the page
        // number taken from paginationState.
        return vehicleIdentifierInteractor.getVehicleIdentifiersPage(
            SortField.NAME,
            SortDirection.ASC,
            RequestBuilder.applyFilterData(RequestParams(), filterData).apply { page = paginationState.page }
        )
            .map { it }
            .toObservable()
            .map { c ->
                // Keeps only the identifiers matching the current search text
                c.copy(items = if (paginationState.query.isNotEmpty()) {
                    // An item stays if the query matches its name, licence plate or number; a
                    // blank query keeps all items.
                    c.items.filter {
                        it.matchesName(paginationState.query) || it.matchesLicensePlate(paginationState.query) || it.matchesNumber(
                            paginationState.query
                        )
                    }
                } else {
                    c.items
                })
            }
    }

    private fun buildPage(list: List<VehicleIdentifier>?, count: Int): Page {
        // A null list becomes an empty page, and count is passed on unchanged.
        return PageBuilder.build((list ?: emptyList()).map { VehicleIdentifierMapper.map(it, context) }, count)
    }

    override fun loadMore(searchFilterLoadMore: SearchFilterLoadMore, filterData: VehicleIdentifierFilterData): Observable<VehicleIdentifierSearchFilterState> {
        return getVehicleIdentifiers()
            .map {
                // Empty is chosen from the response count, not from the filtered items, so a page
                // emptied by the query is still Loaded. The flag is true past page zero: page 0
                // gives false, page 2 gives true.
                if (it.count == 0) VehicleIdentifierSearchFilterState.Empty
                else VehicleIdentifierSearchFilterState.Loaded(
                    buildPage(it.items, it.count),
                    searchFilterLoadMore.page > 0
                )
            }
            .cast(VehicleIdentifierSearchFilterState::class.java)
    }

    override fun loadFirstPage(filterData: VehicleIdentifierFilterData): Observable<VehicleIdentifierSearchFilterState> {
        return loadMore(SearchFilterLoadMore(), filterData)
    }
}
