/*
 * Embedded service search screen. Typed text is mapped to normalized queries. Taps are pushed into
 * a subject that the presenter reads through observeClickedItems. The presenter answers with
 * states, and an ItemSelected state navigates to the service details screen. Clicks therefore go
 * through the presenter before any navigation happens.
 */
package pt.raldalix.vvmultiservices.ui.search.services

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.showSearchKeyboard
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.search.BaseSearchFragment
import pt.raldalix.vvmultiservices.ui.search.services.model.ServiceSearchItem
import pt.raldalix.vvmultiservices.ui.services.models.ServiceDetailsFragmentStartModel
import searchquery.SearchQuery
import searchstate.ViewState
import servicesadapter.ServicesResultsAdapter
import servicessearch.ServicesSearchPresenter
import servicessearch.ServicesSearchView
import textutils.removeDiacritics

class ServicesSearchFragment : BaseSearchFragment<ServicesSearchView, ServicesSearchPresenter>(), ServicesResultsAdapter.ResultClickListener,
    ServicesSearchView {

    /**
     * Returns false, so this screen does not use the reveal animation.
     */
    override val useRevealAnimation: Boolean
        get() = false

    private val resultsAdapter: ServicesResultsAdapter by lazy { ServicesResultsAdapter(this) }
    /**
     * Bridges adapter taps to the presenter. The subject is created lazily and keeps no earlier
     * values, so taps before anyone subscribes are not replayed.
     */
    private val saveClickedItemToDatabaseSubject by lazy { PublishSubject.create<ServiceSearchItem>() }

    override fun createAdapter(): ServicesResultsAdapter = resultsAdapter

    override fun textChanges(): Observable<SearchQuery> {
        return binding.sv.textChangesConnectable.map(SearchQueryMapper)
    }

    /**
     * Same normalization as the activity: diacritics removed, then surrounding whitespace trimmed.
     */
    object SearchQueryMapper : Function<CharSequence, SearchQuery> {
        override fun apply(t: CharSequence): SearchQuery {
            return SearchQuery(t.toString().removeDiacritics().trim())
        }
    }

    override fun onClearText() {}

    override fun observeClickedItems(): Observable<ServiceSearchItem> {
        return saveClickedItemToDatabaseSubject
    }

    override fun onServiceSelected(serviceSearchItem: ServiceSearchItem) {
        // Only emits the item here; navigation waits for the ItemSelected state.
        saveClickedItemToDatabaseSubject.onNext(serviceSearchItem)
    }

    override fun renderState(viewState: ViewState) {
        // Loaded refreshes the list, and ItemSelected opens details. Empty and ItemSaved are
        // ignored here, while all other states fall through to the base fragment.
        if (viewState is ViewState.Loaded) {
            createAdapter().apply {
                updateItems(viewState.items as List<ServiceSearchItem>, binding.sv.searchText)
            }
        } else if (viewState is ViewState.ItemSelected) {
            // Navigation is skipped while isPending() returns true.
            if (!isPending()) {
                openServiceDetails(viewState.item)
            }
        } else if (viewState !is ViewState.Empty && viewState !is ViewState.ItemSaved) {
            super.renderState(viewState)
        }
    }

    /**
     * Gives the container the vv_grey_2 background and opens the keyboard on the search view as
     * soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.vv_grey_2))
        showSearchKeyboard(requireActivity(), binding.sv)
    }

    private fun openServiceDetails(item: ServiceSearchItem) {
        // Builds the details start model from the item, passing categoryColor2 before
        // categoryColor1. The last argument is true only when serviceType equals the E_CHARGING
        // code.
        val action = ServicesFragmentDirections.actionServicesFragmentToServiceDetails(
            ServiceDetailsFragmentStartModel(
                item.id,
                item.name,
                item.categoryColor2,
                item.categoryColor1,
                item.serviceType == ServiceTypeEnum.E_CHARGING.code
            )
        )
        navigate(action)
    }
}
