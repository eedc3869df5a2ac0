/*
 * Shows a search field above a result list for one autocomplete search, configured by the
 * parcelable in the fragment's arguments. getTextChanges exposes the typed text as strings, and
 * getInitialData supplies the search data once. render receives view states, fills the adapter and
 * switches the MultiStateView between content and empty. Picking an item wraps the model and the
 * data's limit in a VVAutocompleteSearchResult and passes it to sendResult under
 * "EXTRA_START_MODEL", the key the navigation fragment copies into the activity result.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jay.widget.StickyHeadersLinearLayoutManager
import databinding.FragmentVvAutocompleteSearchBinding
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.extension.showSearchKeyboard
import pt.talrezo.library.ui.view.MultiStateView
import pt.talrezo.library.ui.view.VVSearchView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchItemType
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleModelSearchData
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleModel
import recyclerextensions.applyItemDecoration
import searchadapter.VVAutocompleteSearchAdapter
import searchfragment.VVAutocompleteSearchView

/**
 * All parameters have defaults, so a no-argument constructor exists, which is what FragmentManager
 * needs to recreate the fragment.
 */
class VVAutocompleteSearchFragment(viewBindingLayoutInflater: (LayoutInflater) -> FragmentVvAutocompleteSearchBinding = FragmentVvAutocompleteSearchBinding::inflate) :
    BaseVVMultiservicesFragment<VVAutocompleteSearchView, VVAutocompleteSearchPresenter, FragmentVvAutocompleteSearchBinding>(),
    VVAutocompleteSearchView,
    VVSearchView.Listener,
    VVAutocompleteSearchAdapter.Listener {

    override val viewBindingInflater: (LayoutInflater) -> FragmentVvAutocompleteSearchBinding =
        viewBindingLayoutInflater

    // The initial search data is emitted only once
    private var isInitialSearchPending = true

    /**
     * requireArguments() throws when the fragment has no arguments at all, and !! throws when the
     * arguments hold nothing under "EXTRA_START_MODEL". Every later use in this class goes through
     * this cached value.
     */
    private val vvAutocompleteSearchData by lazy {
        requireArguments().getParcelable<VVAutocompleteSearchData<*>>("EXTRA_START_MODEL")!!
    }

    /**
     * The adapter reports clicks back through the VVAutocompleteSearchAdapter.Listener methods
     * this fragment implements, such as onItemSelected.
     */
    private val vvAutocompleteSearchRecyclerViewAdapter by lazy {
        VVAutocompleteSearchAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle is shown only for grouped data. For ungrouped data, tvDescription keeps
        // whatever visibility the layout gives it.
        if (vvAutocompleteSearchData.isGrouped()) {
            binding.tvDescription.run {
                text = vvAutocompleteSearchData.subtitle
                show()
            }
        }
        binding.rv.apply {
            layoutManager = StickyHeadersLinearLayoutManager<VVAutocompleteSearchAdapter>(context)
            // The decoration receives the GROUP_ITEM ordinal as its view type, so it only matches
            // group rows if the adapter uses the same ordinals as its view types.
            applyItemDecoration(
                VVDividerItemDecoration.LINEAR.createDecoration(
                    context = requireContext(),
                    addTopItemDecoration = true,
                    addBottomItemDecoration = true,
                    viewTypes = intArrayOf(VVAutocompleteSearchItemType.GROUP_ITEM.ordinal)
                )
            )
            adapter = this@VVAutocompleteSearchFragment.vvAutocompleteSearchRecyclerViewAdapter
        }
        // The safe call skips the keyboard when the fragment has no activity.
        activity?.showSearchKeyboard(binding.sv)
        binding.sv.setListener(this)
        // A non-null footer becomes the hint of the search field. A null footer leaves the
        // layout's hint in place.
        vvAutocompleteSearchData.footer?.let { text ->
            binding.sv.getTextInputEditText().hint = text
        }
    }

    override fun onViewCreatedHook() =
        sendResult(Bundle())

    /**
     * Reads the adapter's current items, so it must run after they are set. Dismissible data
     * always shows CONTENT. For example, with zero items, non-dismissible data shows EMPTY and
     * dismissible data shows CONTENT.
     */
    private fun updateContentState() {
        binding.multiStateView.viewState = when {
            vvAutocompleteSearchData.isDismissible() -> MultiStateView.ViewState.CONTENT
            vvAutocompleteSearchRecyclerViewAdapter.getItems().isEmpty() -> MultiStateView.ViewState.EMPTY
            else -> MultiStateView.ViewState.CONTENT
        }
    }

    /**
     * Both handled states replace every adapter item. Any other state leaves the list and the
     * content state untouched.
     */
    override fun render(viewState: VVAutocompleteSearchViewState) {
        when (viewState) {
            is VVAutocompleteSearchViewState.FieldsVisibleState -> {
                vvAutocompleteSearchRecyclerViewAdapter.setItems(viewState.result.items)
                updateContentState()
            }
            is VVAutocompleteSearchViewState.Charging -> {
                vvAutocompleteSearchRecyclerViewAdapter.setItems(viewState.items)
                // Inside this block, "this" is the current search text. For a dismissible
                // VehicleModelSearchData with "abc" typed, the list becomes an "abc" entry
                // followed by the state's items. Empty text adds nothing.
                with(binding.sv.getSearchText()) {
                    // Offers the typed text as a selectable vehicle model
                    if (vvAutocompleteSearchData.isDismissible() && isNotEmpty() && vvAutocompleteSearchData is VehicleModelSearchData) {
                        vvAutocompleteSearchRecyclerViewAdapter.addItem(
                            VVAutocompleteSearchModel(
                                this,
                                item = VehicleModel(description = this),
                                type = VVAutocompleteSearchItemType.SELECTABLE_ITEM,
                            ),
                            index = 0
                        )
                        vvAutocompleteSearchRecyclerViewAdapter.notifyItemChanged(0)
                    }
                }
                updateContentState()
            }
            else -> Unit
        }
    }

    /**
     * The lambda turns each emitted text change into a String.
     */
    override fun getTextChanges() =
        binding.sv.getTextChangesConnectable()
            .f0 { it.toString() }

    override fun onTextFieldClick() {

    }

    override fun onClearText() {

    }

    override fun onStartIconClick() {

    }

    /**
     * The limit is taken from the search data at the moment of selection and travels with the
     * chosen model.
     */
    override fun onItemSelected(vvAutocompleteSearchModel: VVAutocompleteSearchModel<*>) {
        sendResult(
            Bundle().apply {
                putParcelable(
                    "EXTRA_START_MODEL",
                    VVAutocompleteSearchResult(
                        model = vvAutocompleteSearchModel, limit = vvAutocompleteSearchData.getLimit()
                    )
                )
            }
        )
    }

    override fun onSearchItemSelected(searchListPosition: Int) {
        
    }

    /**
     * The first lambda lets values through only while isInitialSearchPending is true. The second
     * clears the flag and yields the search data, so later emissions of the state observable
     * produce nothing.
     */
    override fun getInitialData() =
        createStateObservable()
            .L { isInitialSearchPending }
            .f0 {
                isInitialSearchPending = false
                vvAutocompleteSearchData
            }

    /**
     * The title and toolbar colour both come from the search data, so each search type configures
     * its own toolbar.
     */
    override fun getTitle() = vvAutocompleteSearchData.getTitle()

    override fun getToolbarColor() = vvAutocompleteSearchData.toolbarColor

    override fun isLandscapeOnly() = true

    override fun getToolbarHome() = ToolbarHome.ARROW

    override fun usesCustomBack() = true

}
