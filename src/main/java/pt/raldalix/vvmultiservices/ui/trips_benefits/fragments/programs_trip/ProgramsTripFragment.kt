/*
 * Lists trip programs with a sort selector and opens a program's detail screen on click.
 * Coordinates and optional start data come from the fragment arguments and seed a ProgramFilter
 * that holds the selected sort, and each TripFilters is built fresh from both. The presenter
 * receives filters through two streams: loadFilters, driven by the base class's state observable,
 * and filterEvents, which is fed when the user changes the sort. renderState maps each presenter
 * state onto the multi-state view and the adapter.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.programs_trip

import adapter.ProgramsTripAdapter
import adapter.ProgramsTripListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentProgramsTripBinding
import filters.ProgramFilter
import filters.TripFilters
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import presentation.ProgramsTripView
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.ProgramTripItem
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.landing_trips.models.TripFilterData
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.ProgramTripDetailActivity
import recycler.setup

class ProgramsTripFragment(
    override val bindingInflater: (LayoutInflater) -> FragmentProgramsTripBinding = FragmentProgramsTripBinding::inflate
) : BaseVVMultiservicesFragment<ProgramsTripView, ProgramsTripPresenter, FragmentProgramsTripBinding>(),
    ProgramsTripView, ProgramsTripListener {

    /**
     * requireArguments throws when the fragment has no arguments. The start model below is read
     * from nullable arguments instead and may be absent.
     */
    private val coordinates: Coordinates? by lazy {
        requireArguments().getParcelable<Coordinates>("EXTRA_COORDINATES")
    }
    private val tripFilterData: TripFilterData? by lazy {
        arguments?.getParcelable<TripFilterData>("EXTRA_START_MODEL")
    }

    /**
     * Created once and changed by onSortChanged, so later filters carry the latest selection.
     */
    private val filterState: ProgramFilter by lazy { ProgramFilter(coordinates) }

    private val adapter: ProgramsTripAdapter by lazy {
        ProgramsTripAdapter(this)
    }

    /**
     * A PublishSubject only delivers to current subscribers, so sort changes emitted before the
     * presenter subscribes are not replayed.
     */
    private val filtersSubject: PublishSubject<TripFilters> = PublishSubject.create()

    private fun createFilters(): TripFilters =
        TripFilters(tripFilterData, filterState)

    /**
     * Each emission builds a new TripFilters from the current filter state.
     */
    override fun loadFilters(): Observable<TripFilters> =
        createStateObservable().map { createFilters() }

    override fun filterEvents(): Observable<TripFilters> = filtersSubject

    override fun onSortChanged(position: Int) {
        // The selection must be stored before building the filters, because createFilters reads
        // filterState.
        filterState.select(position)
        filtersSubject.onNext(createFilters())
    }

    override fun renderState(state: ProgramsTripViewState) {
        when (state) {
            is ProgramsTripViewState.LoadingState -> {
                binding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
                adapter.showLoading(true, true)
            }
            is ProgramsTripViewState.EmptyState ->
                binding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            is ProgramsTripViewState.ContentState -> {
                // Options are applied before the selected option is read, so the items are built
                // for whatever selection the adapter reports after the update.
                adapter.setLoadingVisible(false)
                adapter.setOptions(state.data.options)
                adapter.setItems(state.data.toItems(adapter.getSelectedOption()))
                binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is ProgramsTripViewState.ErrorState -> {
                adapter.setLoadingVisible(false)
                binding.multiStateView.setViewState(MultiStateView.ViewState.ERROR)
                handleErrorOrLogin(throwable = state.throwable)
            }
        }
    }

    override fun onProgramClicked(item: ProgramTripItem) {
        // Latitude and longitude are passed as null when no coordinates were supplied.
        ProgramTripDetailActivity.start(
            requireContext(),
            item,
            coordinates?.latitude,
            coordinates?.longitude
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProgramsTrip.layoutManager=LinearLayoutManager(context)
        // The adapter is lazy, so it is created here on first access, with this fragment as its
        // listener.
        binding.rvProgramsTrip.adapter = adapter
        binding.rvProgramsTrip.setup()
    }
}
