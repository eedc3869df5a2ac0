/*
 * Shows the map service filters as a list, lets the user toggle them and the e-charging options,
 * and hands the final choice back to the calling activity. The presenter reads selections from
 * observeMapFilters and charging options from observeChargingFilters. It then pushes view states
 * that renderViewState turns into adapter updates or new selection emissions. The list starts from
 * the ids passed in the arguments, and the single menu item toggles between selecting and clearing
 * everything. onViewCreatedHook packs the current ids and charging filters into the activity
 * result and finishes the activity.
 */
package pt.raldalix.vvmultiservices.ui.map_filters.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import filtersections.FiltersAdapter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import mapfilters.MapFiltersView

import pt.talrezo.clientes.R
import pt.talrezo.echarging.ui.map.models.CustomOptionsECharging
import pt.talrezo.echarging.ui.map.models.EChargingFilters
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.map_filters.fragment.FragmentMapFiltersBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.e_charging.filters.activity.EChargingFilterActivity
import pt.raldalix.vvmultiservices.ui.map.model.MapServicesFilters
import pt.raldalix.vvmultiservices.ui.map_filters.adapter.filters.Filter
import pt.raldalix.vvmultiservices.ui.map_filters.adapter.filters.FilterItemAdapter

class MapFiltersFragment(
    override val bindingInflater: (LayoutInflater) -> FragmentMapFiltersBinding = FragmentMapFiltersBinding::inflate,
) : BaseVVMultiservicesFragment<MapFiltersView, MapFiltersPresenter, FragmentMapFiltersBinding>(),
    MapFiltersView, FilterItemAdapter.FilterClickListener, FiltersAdapter.SelectionListener {

    /**
     * Title of the single menu item; it is set in onCreate before the menu is built, because
     * reading a lateinit property earlier throws.
     */
    private lateinit var toolbarTitle: String
    /**
     * Becomes true once sections arrive, which stops observeMapFilters from replaying the initial
     * ids.
     */
    private var filtersLoaded = false
    private val adapter by lazy { FiltersAdapter(this, this) }
    /**
     * Carries charging options returned from the charging filter screen to the presenter.
     */
    private val chargingFiltersSubject = PublishSubject.create<CustomOptionsECharging>()

    /**
     * Emits the ids of all adapter filters each time a SearchResultState is rendered.
     */
    private val selectionSubject = PublishSubject.create<List<Int>>()
    private var eChargingFilters = EChargingFilters()
    /**
     * Ids passed in by the caller; a missing argument gives an empty list rather than null.
     */
    private val initialFilters by lazy {
        arguments?.getIntArray(
            "EXTRA_START_MODEL"
        )?.toList().orEmpty()
    }

    override fun getTitle(): String = getString(R.string.label_filters)

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    override fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.GREEN_GRADIENT

    override fun isLandscapeOnly(): Boolean = true

    /**
     * Until sections load, each state emission is replaced by the initial ids, so the presenter
     * first receives the caller's selection; after that only selectionSubject feeds it.
     */
    override fun observeMapFilters(): Observable<List<Int>> {
        return Observable.merge(
            createStateObservable().filter { !filtersLoaded }.map { initialFilters },
            selectionSubject
        )
    }

    override fun observeChargingFilters(): Observable<CustomOptionsECharging> {
        return chargingFiltersSubject
    }

    override fun renderViewState(viewState: MapFiltersViewState) {
        // Every branch is skipped when the fragment is restored from the back stack, so a stale
        // state does not reload the adapter over the current selection.
        when (viewState) {
            is MapFiltersViewState.Charging -> {
                if (!isRestoredFromBackstack()) adapter.setLoading(true)
            }
            is MapFiltersViewState.ErrorMessageState -> {
                if (!isRestoredFromBackstack()) {
                    // Sections replace the list, the loading view gives way to content, and the
                    // menu title is recomputed before filtersLoaded closes the initial-ids path.
                    adapter.updateSections(viewState.data.filters)
                    binding.state.viewState = MultiStateView.ViewState.CONTENT
                    refreshToolbarTitle()
                    filtersLoaded = true
                }
            }
            is MapFiltersViewState.SearchResultState -> {
                if (!isRestoredFromBackstack()) {
                    // The charging filters are kept for the activity result, and the current ids
                    // are sent back to the presenter.
                    eChargingFilters = viewState.chargingFilters
                    val filters = adapter.allFilters().map { it.serviceTypeId }
                    selectionSubject.onNext(filters)
                }
            }
            else -> {}
        }
    }

    // True when no section holds a selected filter.
    private fun isNothingSelected(): Boolean {
        return !adapter.sections.any { section ->
            section.filters.any { it.isSelected }
        }
    }

    override fun usesCustomBack(): Boolean = true

    override fun onViewCreatedHook() {
        // Analytics runs only when the ids differ from the initial ones and are not empty. For
        // example, initial [1, 2] and current [1] tracks filter 1's name, while current [] tracks
        // nothing. The result is set whether or not anything changed.
        val filters = adapter.allFilters()
        val filterIds = filters.map { it.serviceTypeId }
        if (initialFilters != filterIds && filterIds.isNotEmpty()) {
            analyticsRepository.trackSelectedFilters(filters.map { it.name })
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(
                    "EXTRA_START_MODEL",
                    MapServicesFilters(filterIds, eChargingFilters)
                )
            })
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle = getString(R.string.label_clear)
        setHasOptionsMenu(true)
    }

    override fun refreshToolbarTitle() {
        // With no filter selected anywhere the title is label_clear, otherwise select_everything;
        // the menu is then invalidated so onCreateOptionsMenu applies it.
        toolbarTitle = if (isNothingSelected()) getString(R.string.label_clear)
        else getString(R.string.select_everything)
        refreshOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
        menu.findItem(R.id.menu_filter_clear).title = toolbarTitle
    }

    private fun refreshOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    private fun clearAllFilters() {
        // Every section index is cleared, then one notifyDataSetChanged redraws the whole list.
        adapter.sections.forEachIndexed { i, _ ->
            adapter.clearSection(i)
        }
        adapter.notifyDataSetChanged()
        toolbarTitle = getString(R.string.label_clear)
        refreshOptionsMenu()
    }

    private fun selectAllFilters() {
        // selectSection is called for each index below the adapter's itemCount, then the whole
        // list is redrawn once.
        for (i in 0 until adapter.itemCount) {
            adapter.selectSection(i)
        }
        adapter.notifyDataSetChanged()
        toolbarTitle = getString(R.string.select_everything)
        refreshOptionsMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu item toggles: when nothing is selected it selects everything, otherwise it
        // clears everything, and it returns true to consume the event.
        if (item.itemId == R.id.menu_filter_clear) {
            if (isNothingSelected()) {
                selectAllFilters()
            } else {
                clearAllFilters()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.filtersRecyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@MapFiltersFragment.adapter
        }
    }

    override fun onServiceFilterClick(filter: Filter) {
        val serviceType = ServiceTypeEnum.fromApiName(filter.serviceType)
        // Only E_CHARGING opens another screen; the view shows LOADING until onActivityResult
        // either emits charging options or restores CONTENT.
        when (serviceType) {
            ServiceTypeEnum.E_CHARGING -> {
                binding.state.viewState = MultiStateView.ViewState.LOADING
                EChargingFilterActivity.start(this)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 is handled here; other codes go to the superclass. An OK result
        // without an EXTRA_CHARGING_FILTERS parcel emits nothing and leaves the view state
        // unchanged.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.getParcelable<CustomOptionsECharging>("EXTRA_CHARGING_FILTERS")
                    ?.let { chargingFiltersSubject.onNext(it) }
            } else {
                binding.state.viewState = MultiStateView.ViewState.CONTENT
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
