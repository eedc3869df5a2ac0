/*
 * Loads associated-user search results for a filter and turns them into view states. The initial
 * load and each further page go through the same path. The filter data is built into a vehicle
 * request and sent to the mobility interactor. The returned users are mapped to items using the
 * Android context, and those items are paged into an Empty or Loaded state.
 */
package pt.raldalix.vvmultiservices.ui.associated_user_search_filter

import android.content.Context
import associatedusers.AssociatedUserMapper
import associatedusersearch.AssociatedUserSearchFilterViewState
import searchfilter.PaginationState
import associateduserpaging.AssociatedUserPaginator
import associateduserpage.AssociatedUserPage
import pg.o_2
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.vvmultiservices.ui.associated_user_filter.model.AssociatedUserFilterData
import pt.raldalix.vvmultiservices.ui.search_filter.SearchFilterFragmentPresenter
import vehiclerequest.VVMVehicleRequestEntity
import requestfilters.RequestBuilder
import associateduserfetch.AssociatedUserFetchOption

class AssociatedUserSearchFilterFragmentPresenter(
    private val context: Context,
    private val mobilityInteractor: MobilityInteractor
) : SearchFilterFragmentPresenter<Any, AssociatedUserSearchFilterViewState, AssociatedUserFilterData>() {

    override fun loadMore(
        searchFilterLoadMore: PaginationState,
        filterData: AssociatedUserFilterData
    ): o_2<AssociatedUserSearchFilterViewState> {
        // The request body starts from a new VVMVehicleRequestEntity, which RequestBuilder fills
        // from filterData. AssociatedUserFetchOption is passed as the fetch option.
        return mobilityInteractor.fetchAssociatedUsers(
            AssociatedUserFetchOption,
            RequestBuilder
                .build(VVMVehicleRequestEntity(), filterData)
        )
            .z()
            .f0 { page ->
                page.normalize()
                // A null users list becomes an empty list, so the paginator still gets a list and
                // builds a page with no items.
                val associatedUserPage: AssociatedUserPage =
                    AssociatedUserPaginator.build(
                        page.users?.map { AssociatedUserMapper.toItem(it, context) } ?: listOf()
                    )

                // Count zero gives Empty, and any other count gives Loaded with the page; for
                // example, 3 mapped users gives Loaded holding those 3 items.
                if (associatedUserPage.count() == 0) AssociatedUserSearchFilterViewState.Empty
                else AssociatedUserSearchFilterViewState.Loaded(associatedUserPage)
            }
            .k(AssociatedUserSearchFilterViewState::class.java)
    }

    override fun getStateProvider() = AssociatedUserSearchFilterViewState()
    /**
     * The first page is just loadMore with a default PaginationState, so first and later loads
     * share one fetch and mapping path.
     */
    override fun loadInitialPage(filterData: AssociatedUserFilterData)
            : o_2<AssociatedUserSearchFilterViewState> = loadMore(PaginationState(), filterData)

}
