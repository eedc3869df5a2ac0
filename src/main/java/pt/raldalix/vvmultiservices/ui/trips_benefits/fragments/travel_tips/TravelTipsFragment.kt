/*
 * Shows a paged list of travel tips in a RecyclerView wrapped in a MultiStateView, and draws
 * whatever view state the presenter pushes into renderViewState. The presenter pulls filter
 * requests from two streams. getFilters emits when the MultiStateView signals a load, or on resume
 * after setTripFilters has flagged a refresh. observeFilterSelection emits when a filter chip is
 * picked. Every request is a fresh TripFilters built from the current trip filter data and the
 * ProgramFilter selection. Tapping a tip opens the detail screen along with the fragment's
 * coordinates.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import adapterutils.bindItems

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import paging.PagedResult

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentTravelTipsBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.TravelTipsItem
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.landing_trips.models.TripFilterData
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips_detail.TravelTipsDetailActivity

import recyclerutils.applyItemDecoration
import recyclerutils.enableReverseEndlessLog

import tipslist.ScheduleVehicleInspectionView
import tipslist.TravelTipsListener

import traveltips.TravelTipsView

import tripfilters.ProgramFilter
import tripfilters.TripFilters
import tripfilters.TripFiltersView

class TravelTipsFragment(
    override val viewBindingLayoutInflater: (layoutInflater: LayoutInflater) -> FragmentTravelTipsBinding = FragmentTravelTipsBinding::inflate,
) : BaseVVMultiservicesFragment<TravelTipsView, AddAssociatedUserPresenter, FragmentTravelTipsBinding>(),
    TravelTipsView,
    TravelTipsListener,
    TripFiltersView {

    /**
     * Stays null until setTripFilters runs, and createFilters passes it through unchanged, so a
     * request built before then carries null.
     */
    private var tripFilters: TripFilterData? = null

    /**
     * Read from the arguments on first use. requireArguments throws if the fragment has none, and
     * the value is null if the key is absent.
     */
    private val coordinates by lazy {
        requireArguments().getParcelable<Coordinates>("EXTRA_COORDINATES")
    }

    private val travelTipsListItemAdapter: ScheduleVehicleInspectionView by lazy {
        ScheduleVehicleInspectionView(this, false)
    }

    /**
     * PublishSubject only delivers to current subscribers, so an onNext fired before the presenter
     * subscribes is lost.
     */
    private val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    private val filterSelectionSubject: PublishSubject<TripFilters> = PublishSubject.create()


    /**
     * Holds the selected filter position between requests. onFilterSelected changes it, so every
     * later createFilters call reflects the latest choice.
     */
    private val filterTravelTips by lazy { ProgramFilter(coordinates) }

    /**
     * Builds a new snapshot on each call, so every emission carries the state at the moment it
     * fires.
     */
    private fun createFilters() = TripFilters(
        tripFilters,
        filterTravelTips
    )

    override fun onTipClicked(item: TravelTipsItem) {
        // If coordinates is null, both latitude and longitude are passed as null.
        TravelTipsDetailActivity.launcher.start(
            context = requireContext(),
            travelTipsItem = item,
            latitude = coordinates?.latitude,
            longitude = coordinates?.longitude
        )
    }

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> {
                binding.msvTravelTips.viewState = MultiStateView.ViewState.LOADING
                travelTipsListItemAdapter.setLoading(isLoading = true, shouldTriggerAction = true)
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.msvTravelTips.viewState = MultiStateView.ViewState.EMPTY
            }
            is AddAssociatedUserViewState.CompletedState -> {
                // Clears the load-more footer before the list changes, for both first and later
                // pages.
                travelTipsListItemAdapter.setLoadingMore(false)

                // A first-page response replaces the list. Later pages are merged into the items
                // already shown.
                if (isCurrentPageRequestFirst) {
                    travelTipsListItemAdapter.bindItems(viewState.data.list)
                } else {
                    val result = PagedResult.merge(
                        viewState.data,
                        travelTipsListItemAdapter.items,
                    )

                    travelTipsListItemAdapter.submitItems(result)
                }
                binding.msvTravelTips.viewState = MultiStateView.ViewState.CONTENT

            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                travelTipsListItemAdapter.setLoadingMore(false)
                binding.msvTravelTips.viewState = MultiStateView.ViewState.ERROR
                handleError(viewState.title)
            }
        }
    }

    override fun onFilterSelected(position: Int) {
        // The selection must change before the emit, or the emitted TripFilters would still hold
        // the previous position.
        filterTravelTips.select(position)
        filterSelectionSubject.onNext(createFilters())
    }

    override fun onResume() {
        super.onResume()
        // A refresh requested while paused is held until the fragment resumes, and is only fired
        // if setTripFilters or the base class flagged one.
        if (hasPendingRefresh()) {
            refreshSubject.onNext(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spacing dimension is converted to whole pixels with toInt, so a fractional value is
        // truncated.
        binding.rvTravelTips.applyItemDecoration(
            VVDividerItemDecoration.LINEAR_SPACE.createDecoration(
                context = requireContext(),
                marginEndPx = binding.rvTravelTips.context.resources.getDimension(R.dimen.itemTravelTipsMarginBottom).toInt()
            )
        )
        binding.rvTravelTips.layoutManager = LinearLayoutManager(binding.rvTravelTips.context)
        binding.rvTravelTips.adapter = travelTipsListItemAdapter
        binding.rvTravelTips.enableReverseEndlessLog()
    }

    /**
     * Stores the new filters and defers the reload to onResume, through the pending-refresh flag,
     * instead of emitting right away.
     */
    override fun setTripFilters(tripFilters: TripFilterData) {
        this.tripFilters = tripFilters
        markForRefresh(true)
    }

    override fun observeFilterSelection(): Observable<TripFilters> =
        filterSelectionSubject

    /**
     * Merges the load trigger and the resume refresh into one stream. Each event is mapped to a
     * TripFilters snapshot built at emission time.
     */
    override fun getFilters(): Observable<TripFilters> {
        return Observable.merge(
            binding.msvTravelTips.createLoadingStateObservable(),
            refreshSubject
        )
            .map { createFilters() }
    }
}
