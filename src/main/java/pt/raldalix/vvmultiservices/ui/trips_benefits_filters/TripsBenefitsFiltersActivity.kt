/*
 * Activity that lets the user pick trip type filters, trip tips and keyword tags, then returns
 * them to the calling fragment as a result. It is launched through start with optional
 * InitialFilters and exposes them to its presenter through getTripsAndBenefitsFilters. The
 * presenter answers with view states that fill the tag group and the two filter lists. Tags are
 * added by launching keyword search with request code 200 and reading the picked KeywordModel in
 * onActivityResult. Applying collects the on-screen selections into a TripFilterData, sets it as
 * the result under EXTRA_START_MODEL and finishes.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits_filters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import gf0.TripsBenefitsFiltersView
import hn.ActivityNavigator
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.search.keywords.SearchSearchKeywordsActivity
import pt.raldalix.vvmultiservices.ui.search.keywords.adapter.KeywordModel
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.landing_trips.models.TripFilterData
import pt.raldalix.vvmultiservices.ui.trips_benefits_filters.adapter.TripsBenefitsFilterAdapter
import pt.raldalix.vvmultiservices.ui.trips_benefits_filters.model.InitialFilters
import pt.raldalix.vvmultiservices.ui.trips_benefits_filters.view.chips.ChipModel
import pt.raldalix.vvmultiservices.ui.trips_benefits_filters.view.chips.TagGroup
import vt.ActivityTripsBenefitsFiltersBinding

/**
 * Activity that shows the trips and benefits filter options.
 */
class TripsBenefitsFiltersActivity(
    viewBindingLayoutInflater: (LayoutInflater) -> ActivityTripsBenefitsFiltersBinding =
        ActivityTripsBenefitsFiltersBinding::inflate
) : BaseVVMultiservicesActivity<TripsBenefitsFiltersView,
        TripsBenefitsFiltersPresenter, ActivityTripsBenefitsFiltersBinding>(),
    TripsBenefitsFiltersView, View.OnClickListener {

    companion object {
        private const val EXTRA_INITIAL_FILTERS = "EXTRA_INITIAL_FILTERS"

        /**
         * The caller supplies the request code and must match it when the TripFilterData comes
         * back; a null initialFilters simply leaves the extra out.
         */
        fun start(fragment: Fragment, initialFilters: InitialFilters?, requestCode: Int) {
            ActivityNavigator.startForResult(
                fragment,
                Intent(fragment.requireContext(), TripsBenefitsFiltersActivity::class.java)
                    .apply {
                        initialFilters?.let { putExtra(EXTRA_INITIAL_FILTERS, it) }
                    },
                requestCode
            )
        }
    }

    /**
     * Falls back to an empty InitialFilters when start was called without filters, so this value
     * is never null.
     */
    private val initialFilters: InitialFilters by lazy {
        intent.getParcelableExtra(EXTRA_INITIAL_FILTERS) ?: InitialFilters()
    }
    private val filterTypesAdapter: TripsBenefitsFilterAdapter by lazy {
        TripsBenefitsFilterAdapter()
    }
    private val tripsTipsAdapter: TripsBenefitsFilterAdapter by lazy {
        TripsBenefitsFilterAdapter()
    }

    /**
     * Taken from the constructor parameter, which defaults to the generated inflate, so another
     * inflater can be passed in.
     */
    override val viewBindingInflater: (LayoutInflater) -> ActivityTripsBenefitsFiltersBinding =
        viewBindingLayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(viewBinding.tbTripsBenefits, getString(R.string.label_filters))

        viewBinding.btnApplyFilters.setOnClickListener(this)
        // The tag group's add button opens keyword search, and its result arrives in
        // onActivityResult.
        viewBinding.tgTagsList.addButton.setOnClickListener { onSearchClicked(it) }

        viewBinding.rvFilterTypes.run {
            adapter = filterTypesAdapter
            isNestedScrollingEnabled = false
        }
        viewBinding.rvTripsTips.run {
            adapter = tripsTipsAdapter
            isNestedScrollingEnabled = false
        }
        // Removals edit initialFilters.tags directly, so a later getTripsAndBenefitsFilters
        // emission carries the edited list.
        viewBinding.tgTagsList.listener = object : TagGroup.OnTagRemovedListener {
            override fun onTagRemoved(position: Int) {
                // remove the tag from the initial state
                initialFilters.tags = initialFilters.tags?.toMutableList()?.apply {
                    remove(position)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_trips_and_benefits_filter, menu)
        menu?.let { viewBinding.tbTripsBenefits.tintMenuTitles(it) }
        // Returning true makes the menu, with its clear action, visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_trips_and_benefits_clear -> {
                clearAllFilters()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun renderViewState(viewState: TripsBenefitsFiltersViewState) {
        when (viewState) {
            is TripsBenefitsFiltersViewState.Loading -> viewBinding.stateView.viewState =
                MultiStateView.ViewState.LOADING

            is TripsBenefitsFiltersViewState.Content -> {
                // Content is applied only while isOccupied() is false and the state view is not
                // already CONTENT. This stops a repeated Content state from adding the same tags a
                // second time or replacing the lists again.
                if (!isOccupied()
                    && viewBinding.stateView.viewState != MultiStateView.ViewState.CONTENT
                ) {
                    viewBinding.tgTagsList.addTags(viewState.filters.tags)

                    filterTypesAdapter.setItems(viewState.filters.filterTypes)
                    tripsTipsAdapter.setItems(viewState.filters.tripsTips)
                    viewBinding.stateView.viewState = MultiStateView.ViewState.CONTENT
                }
            }

            is TripsBenefitsFiltersViewState.Error -> {
                viewBinding.stateView.viewState = MultiStateView.ViewState.ERROR
                // The error view stays on screen behind the dialog; nothing here retries the load.
                FragmentDialogs.showError(this, viewState.error)
            }
        }
    }

    /**
     * Each value from observeInitialState() is replaced by initialFilters as it is at emission
     * time, including any tag removals made so far.
     */
    override fun getTripsAndBenefitsFilters() =
        observeInitialState().map { initialFilters }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 200 is the request code passed in openKeywordSearch; every other code goes to the base
        // class.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK && data != null) {
                // A cancelled result, or one without EXTRA_ITEM_CLICKED, adds no tag.
                data.getParcelableExtra<KeywordModel>("EXTRA_ITEM_CLICKED")
                    ?.let {
                        viewBinding.tgTagsList.addTag(ChipModel(it.keywordId, it.name, false))
                    }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnApplyFilters -> {
                // The caller reads the TripFilterData under EXTRA_START_MODEL; the result is set
                // before finish so it is delivered with the closing activity.
                setResult(
                    RESULT_OK,
                    Intent().putExtra(
                        "EXTRA_START_MODEL", buildFilterData()
                    )
                )
                finish()
            }
        }
    }

    /**
     * Clears the selected tags and filters
     */
    private fun clearAllFilters() {
        // Only the on-screen selections are cleared; initialFilters is not touched here.
        viewBinding.tgTagsList.clearTags()
        filterTypesAdapter.deselectAll()
        tripsTipsAdapter.deselectAll()
    }

    /**
     * Return a [TripFilterData] with the information selected
     */
    private fun buildFilterData(): TripFilterData {
        // Trip type ids are converted with toInt, while trip tip ids are passed through in their
        // own type.
        return TripFilterData(
            selectedTags =  viewBinding.tgTagsList.getSelectedTags(),
            selectedTripsType = filterTypesAdapter.getSelectedFilters().map { it.id.toInt() },
            selectedTripsTips = tripsTipsAdapter.getSelectedFilters().map { it.id }
        )
    }

    private fun openKeywordSearch() {
        // Drops input focus so no field keeps it while the search screen is on top.
        currentFocus?.clearFocus()
        // Uses request code 200, which onActivityResult matches to read the chosen keyword.
        SearchSearchKeywordsActivity.launch(this, 200, viewBinding.tgTagsList)
    }

    private fun onSearchClicked(view: View) {
        openKeywordSearch()
    }
}
