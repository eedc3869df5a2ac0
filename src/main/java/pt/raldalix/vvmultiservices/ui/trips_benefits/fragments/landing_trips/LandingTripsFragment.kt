/*
 * Hosts a ViewPager2 of trip pages and links it to location state and a filter screen. The
 * presenter's view states decide when the pager gets its adapter: a first Completed, Charging or
 * dismissed GPS error dialog attaches it, with coordinates or with null. The filter toggle opens
 * TripsBenefitsFiltersActivity with the adapter's current filters, and the activity result either
 * applies the new filters or puts the toggle back to match the old ones. Page changes are sent to
 * analytics with the page position.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.landing_trips

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import adapters.TripsPageAdapter

import ck.k_2

import databinding.FragmentLandingTripsBinding

import landingtrips.LandingTripsView

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.landing_trips.models.TripFilterData
import pt.raldalix.vvmultiservices.ui.trips_benefits_filters.TripsBenefitsFiltersActivity
import pt.raldalix.vvmultiservices.ui.trips_benefits_filters.model.InitialFilters

import wi.o_2

class LandingTripsFragment(override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentLandingTripsBinding = FragmentLandingTripsBinding::inflate) :
    BaseVVMultiservicesFragment<
            LandingTripsView,
            LandingTripsPresenter,
            FragmentLandingTripsBinding>(),
    LandingTripsView {

    /**
     * Created on first use and kept for the fragment's lifetime, so filters and coordinates
     * survive any number of view state updates.
     */
    private val pageAdapter by lazy { TripsPageAdapter(this) }

    private var backEnabled: Boolean = false

    //region LandingTripsView

    @SuppressLint("MissingPermission")
    override fun renderViewState(viewState: LandingTripsViewState) {
        // States can arrive after the view is torn down, and binding must not be touched then.
        if (isViewDestroyed()) return

        when (viewState) {
            is LandingTripsViewState.Completed -> updateCoordinates(null)
            is LandingTripsViewState.Charging -> updateCoordinates(
                Coordinates(
                    viewState.coordinates.latitude,
                    viewState.coordinates.longitude
                )
            )
            is LandingTripsViewState.ErrorState -> showDialog(
                R.string.information,
                R.string.error_check_gps_state,
                ::onGpsDialogDismissed
            )
            else -> {
            }
        }
    }

    /**
     * The adapter gets the coordinates first and is attached to the pager only once; later calls
     * just push new coordinates to the existing adapter.
     */
    private fun updateCoordinates(coordinates: Coordinates?) {
        pageAdapter.setCoordinates(coordinates)
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pageAdapter
        }
    }

    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results tagged with REQUEST_CODE_FILTERS are handled here; all others go to the
        // base class.
        if (requestCode == REQUEST_CODE_FILTERS) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_START_MODEL")) {
                val filterData = data.getParcelableExtra<TripFilterData>("EXTRA_START_MODEL")
                if (filterData != null) {
                    pageAdapter.applyFilters(filterData)
                    binding.filterToggle.isChecked = filterData.isFiltered
                }
            } else {
                // On cancel or missing data, clicking the toggle may already have flipped its
                // checked state, so it is reset from the adapter's filters. It ends unchecked when
                // no filters exist yet.
                binding.filterToggle.isChecked = pageAdapter.currentFilters()?.isFiltered == true
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tracks each page selection with this class and the position, for example
                // position 1 for the second tab.
                analyticsRepository.trackPage(LandingTripsFragment::class.java, position)
            }
        })
        binding.filterToggle.setOnClickListener { v -> openFilters() }
    }

    private fun openFilters() {
        val tripFilterModel = pageAdapter.currentFilters()
        // With no current filters the filter screen receives null. Otherwise the adapter's tags,
        // tripsTips and filterTypes map to tags, travelTips and types.
        val initialFilters = tripFilterModel?.let {
            InitialFilters(
                tags = it.tags,
                travelTips = it.tripsTips,
                types = it.filterTypes
            )
        }
        TripsBenefitsFiltersActivity.startForResult(this, initialFilters, REQUEST_CODE_FILTERS)
    }

    /**
     * The parameter exists only to match the dismiss callback. Dismissing the GPS error still
     * attaches the pager, without coordinates.
     */
    private fun onGpsDialogDismissed(
        @Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface
    ) {
        updateCoordinates(null)
    }

    //region BaseVVMultiservicesFragment

    override val viewStateFlow: o_2<k_2>
        get() = createStateObservable()

    /**
     * Analytics for this fragment follow backEnabled.
     */
    override val isAnalyticsEnabled: Boolean
        get() = backEnabled

    /**
     * The screen title is read from resources on each access, so the fragment must be attached to
     * a context.
     */
    override val title: String
        get() = requireContext().getString(R.string.trips)

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.TRANSPARENT_GREEN

    /**
     * Marks this screen as landscape only for the base fragment.
     */
    override val isLandscapeOnly: Boolean
        get() = true

    //endregion

    companion object {
        /**
         * Request code shared by openFilters and onActivityResult to recognise the filter screen's
         * result.
         */
        private const val REQUEST_CODE_FILTERS = 200
    }

}
