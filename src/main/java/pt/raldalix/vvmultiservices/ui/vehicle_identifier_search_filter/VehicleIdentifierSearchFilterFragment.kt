/*
 * Shows a searchable list of vehicle identifiers on the shared search-filter screen and decides
 * where a tapped item leads. Loaded view states fill the lazily built adapter, and the default
 * filter is an empty VehicleIdentifierFilterData. A boolean taken from the fragment's arguments
 * switches the screen into a conversion-plan mode. That mode adds a header and routes taps to a
 * detail screen or an ineligibility dialog instead of the create screen.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_search_filter

import android.os.Bundle

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.search_filter.SearchFilterFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.model.VehicleIdentifierFilterData
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import searchfilteradapter.SearchFilterRecyclerViewAdapter
import searchfiltermodel.SearchFilterRecyclerModel

internal class VehicleIdentifierSearchFilterFragment :
    SearchFilterFragment<Any?, AddAssociatedUserViewState, ScheduleVehicleInspectionViewState,
            VehicleIdentifier, VehicleIdentifierFilterData>() {

    /**
     * Read once on first use; requireArguments throws if the fragment has no arguments, and a
     * missing key reads as false.
     */
    private val isFromConversionPlan: Boolean by lazy {
        requireArguments().getBoolean(
            "EXTRA_IS_FROM_CONVERSION_PLAN"
        )
    }

    /**
     * Built once on first access, so the adapter getter returns the same instance every time.
     */
    private val searchFilterRecyclerViewAdapter: SearchFilterRecyclerViewAdapter<VehicleIdentifier> by lazy {
        SearchFilterRecyclerViewAdapter(this)
    }

    override val title: String
        get() = getString(R.string.screen_vehicle_identifier_search_filter_title)

    override fun onViewStateChanged(viewState: ScheduleVehicleInspectionViewState) {
        super.onViewStateChanged(viewState)

        // Items are pushed only for Loaded states while no search is running, with hasMore passed
        // along; the content view is shown after the adapter is filled.
        if (viewState is ScheduleVehicleInspectionViewState.Loaded && !isSearching) {

            populateAdapter(adapter, viewState.items, viewState.hasMore)

            binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header is set only in conversion-plan mode, and reading the flag here requires the
        // arguments to be attached before onCreate.
        if (isFromConversionPlan) {
            val title = getString(R.string.change_modality)
            val subtitle = getString(R.string.modality_associate_vehicle)
            setupHeader(title, subtitle)
        }
    }

    override fun onSearchItemClicked(searchFilterRecyclerModel: SearchFilterRecyclerModel<VehicleIdentifier>) {
        if (isFromConversionPlan) {
            // In conversion-plan mode only items flagged needsAttention open the detail screen,
            // with the second argument true; the rest show a dialog and stay on this screen.
            if (searchFilterRecyclerModel.data.needsAttention) {
                navigateTo(
                    VehicleIdentifierFragmentDirections.actionDetail(
                        searchFilterRecyclerModel.data,
                        true
                    )
                )
            } else {
                VVDialogUtils
                    .showConversionIneligibleDialog(requireContext())
            }
        } else {
            // Outside conversion-plan mode every tapped item opens the create screen with that
            // identifier.
            navigateTo(
                VehicleIdentifierFragmentDirections.actionCreate(searchFilterRecyclerModel.data)
            )
        }
    }

    override val adapter: SearchFilterRecyclerViewAdapter<VehicleIdentifier>
        get() = searchFilterRecyclerViewAdapter

    /**
     * Returns a new empty filter on each call, whose isAvailable is false.
     */
    override val defaultFilterData: VehicleIdentifierFilterData
        get() = VehicleIdentifierFilterData()
}
