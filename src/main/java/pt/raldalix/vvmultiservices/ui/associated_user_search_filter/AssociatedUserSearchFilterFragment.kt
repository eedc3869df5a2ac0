/*
 * Shows a searchable list of associated users on top of the shared search-filter screen and starts
 * with an empty filter, on which isAvailable returns false. Loaded view states are first handled
 * by the base class. The items are then pushed into the adapter and the content view is shown. A
 * click on a list item either navigates with that user or builds a query URL from the injected url
 * repository.
 */
package pt.raldalix.vvmultiservices.ui.associated_user_search_filter

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.associated_user_filter.model.AssociatedUserFilterData
import pt.raldalix.vvmultiservices.ui.search_filter.SearchFilterFragment

import adapter.SearchFilterRecyclerViewAdapter
import databinding.FragmentSearchFilterBinding
import extensions.addQueryParameter
import extensions.openWebContext
import model.SearchFilterRecyclerModel
import repository.UrlRepository

class AssociatedUserSearchFilterFragment :
        SearchFilterFragment<Any, AddAssociatedUserViewState, ScheduleVehicleInspectionViewState,
                AssociatedUser, AssociatedUserFilterData>() {

    /**
     * Must be assigned before a non-primary item is clicked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlRepository : UrlRepository

    override val title2: String
        get() = getString(R.string.screen_associated_user_search_filter_title)

    /**
     * Created on first access and then reused, so the same adapter instance is returned by each
     * adapter read.
     */
    private val searchFilterRecyclerViewAdapter by lazy {
        SearchFilterRecyclerViewAdapter<AssociatedUser>(this)
    }

    override val adapter: SearchFilterRecyclerViewAdapter<AssociatedUser> get() = searchFilterRecyclerViewAdapter

    override val defaultFilterData: AssociatedUserFilterData
        get() = AssociatedUserFilterData()

    override fun renderViewState(viewState: ScheduleVehicleInspectionViewState){
        super.renderViewState(viewState)

        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loaded -> {
                // A Loaded state that arrives while isLoading is true leaves the list and the
                // multi-state view unchanged.
                if (!isLoading) {
                    // The binding is cast to FragmentSearchFilterBinding on the next line, which
                    // throws if the base class holds another binding type.
                    setItems(viewState.items)
                    (binding as FragmentSearchFilterBinding).multiStateView.viewState = MultiStateView.ViewState.CONTENT
                }
            }
            else -> Unit
        }
    }

    // Primary accounts open in the app; the others open a web page keyed by IAI or e-mail.
    override fun onSearchFilterItemClick(searchFilterRecyclerModel: SearchFilterRecyclerModel<AssociatedUser>) {
        // Only an explicit true takes the in-app path; false or null goes to the web branch.
        if(searchFilterRecyclerModel.data.primaryAccount == true) {
            navigate(AssociatedUserSearchFilterDirections.actionAssociatedUserSearchFilterToAssociatedUser(searchFilterRecyclerModel.data))
        } else {
            if(searchFilterRecyclerModel.data.active) {
                // When iai is null, no page is opened and the click has no effect.
                searchFilterRecyclerModel.data.iai?.let{openWebContext(urlRepository.activeAssociatedUserUrl().addQueryParameter("IAI", it.toString()))  }
            } else {
                // As with iai, a null email means the click does nothing.
                searchFilterRecyclerModel.data.email?.let { openWebContext(urlRepository.inactiveAssociatedUserUrl().addQueryParameter("email", it.toString())) }
            }
        }


    }
}
