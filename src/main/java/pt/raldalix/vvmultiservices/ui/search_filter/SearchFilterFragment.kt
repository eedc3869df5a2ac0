/*
 * Abstract landscape-only fragment that shows a paged search list whose filter can be edited in
 * FilterActivity. The first filter comes from startInitialIntent, which prefers a start model
 * passed in the arguments over the subclass's default. Filters returned by FilterActivity are
 * stored on the presenter and re-emitted through observeFilterData in onResume. Search text
 * changes and page changes are merged into a single stream of SearchEvent. renderState switches
 * the MultiStateView between loading, error and empty, and subclasses supply the default filter
 * and the adapter.
 */
package pt.raldalix.vvmultiservices.ui.search_filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.addDecoration
import extensions.applyDefaults
import extensions.tint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import listadapter.AddAssociatedUserPresenter
import pagination.SectionedAdapter
import paging.PagedResult
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentSearchFilterBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.views.EmptyStateView
import pt.raldalix.vvmultiservices.ui.filter.activity.FilterActivity
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import search.PageItem
import search.SearchEvent
import searchfilter.ScheduleVehicleInspectionView
import searchfilter.SearchFilterView
import searchfilter.SearchFilterViewState

/**
 * The same key is used for the fragment argument read by startModel and for the extra read from
 * the FilterActivity result intent.
 */
private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"

/**
 * Subclasses implement getDefaultFilterData and getAdapter, and the presenter's filterData is the
 * single current filter that every method here reads or replaces.
 */
abstract class SearchFilterFragment<VIEW, PRESENTER, VIEW_STATE, DATA, FILTER_DATA : FilterData>(
  private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentSearchFilterBinding = FragmentSearchFilterBinding::inflate
) : BaseVVMultiservicesFragment<VIEW, PRESENTER, FragmentSearchFilterBinding>(),
  SearchFilterView<VIEW_STATE, FILTER_DATA>, AddAssociatedUserPresenter.InitialDataLoaded<DATA>,
  EmptyStateView.Listener
  where PRESENTER : ScheduleVehicleInspectionView<VIEW, VIEW_STATE, FILTER_DATA>,
        VIEW : SearchFilterView<VIEW_STATE, FILTER_DATA>,
        VIEW_STATE : SearchFilterViewState<VIEW_STATE> {

  // Carries page numbers from onPageChanged into loadMoreIntent; being a PublishSubject, it drops
  // any pages emitted before loadMoreIntent is subscribed.
  private val pageSubject = PublishSubject.create<Int>()
  // Fed by applyInitialFilter and onResume, and exposed to the presenter through
  // observeFilterData.
  private val filterDataSubject = PublishSubject.create<FILTER_DATA>()

  // Overwrites any filter chosen earlier with the default before emitting it.
  override fun applyInitialFilter() {
    presenter.filterData = getDefaultFilterData()
    filterDataSubject.onNext(presenter.filterData)
  }

  override fun getBindingInflater() = viewBindingLayoutInflater

  override fun getToolbarHome() = ToolbarHome.ARROW

  override fun getToolbarColor() = VVColor.Toolbar.DARK_GRADIENT

  override fun isLandscapeOnly() = true

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)

    // A result is accepted only for request code 1, RESULT_OK and a non-null intent; otherwise the
    // current filter is kept.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {
      val filterData = intent.getParcelableExtra<FILTER_DATA>(EXTRA_START_MODEL)

      if (filterData != null) {
        presenter.filterData = filterData
        // onActivityResult runs before onResume, so the stored filter is emitted there rather than
        // here.
        pendingFlag = true
      }
    }
  }

  override fun observeFilterData() = filterDataSubject

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_search_filter, menu)
    val filterItem = menu.findItem(R.id.menu_search_filter_filter)
    filterItem.tint()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.menu_search_filter_filter) {
      FilterActivity.launcher(this, presenter.filterData)
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    val filterItem = menu.findItem(R.id.menu_search_filter_filter)
    // The checked state mirrors isAvailable. The item is hidden whenever a start model argument
    // exists, so that filter cannot be changed from this menu.
    filterItem.isChecked = presenter.filterData.isAvailable
    filterItem.isVisible = startModel == null
  }

  override fun onResume() {
    super.onResume()

    // Re-emits the current filter while the base fragment reports a pending reload
    if (pendingFlag) {
      filterDataSubject.onNext(presenter.filterData)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupPaginationView()
  }

  override fun onPageChanged(page: Int) {
    pageSubject.onNext(page)
  }

  // A text change restarts at page 0 with the new text, while a page change reuses the current
  // text; for example, onPageChanged(3) with text "abc" emits SearchEvent("abc", 3).
  override fun loadMoreIntent(): Observable<SearchEvent> {
    val searchEvents = binding.sv.getTextChangesConnectable().map(SearchTextMapper)
    val filterEvents = pageSubject.map { SearchEvent(binding.sv.getSearchText(), it) }
    return Observable.merge(searchEvents, filterEvents)
  }

  override fun startInitialIntent(): Observable<FILTER_DATA> {
    // Each loading emission maps to the argument filter if present, otherwise to a fresh default.
    return createLoadingStateObservable(binding.msv).map { startModel ?: getDefaultFilterData() }
  }

  override fun renderState(viewState: VIEW_STATE) {
    when (viewState) {
        viewState.loading() -> {
        binding.msv.viewState = MultiStateView.ViewState.LOADING
        setHasOptionsMenu(true)
        // Clears the adapter and expects more pages, so the next result starts from an empty list.
        getAdapter().reset(removeLastItem = true, hasMore = true)
      }
        viewState.error() -> binding.msv.viewState = MultiStateView.ViewState.ERROR
        viewState.empty() -> {
        setItems()
        // The empty view is created once and attached to the EMPTY state, then reused on later
        // empty states.
        var emptyStateView = binding.msv.getViewForState(MultiStateView.ViewState.EMPTY) as EmptyStateView?

        if (emptyStateView == null) {
          emptyStateView = EmptyStateView(requireContext())
          emptyStateView.listener = this
          binding.msv.showStateView(emptyStateView, MultiStateView.ViewState.EMPTY)
        }

        emptyStateView.setupTitle()
        emptyStateView.setupDescription()
        binding.msv.viewState = MultiStateView.ViewState.EMPTY
      }
    }
  }

  abstract fun getDefaultFilterData(): FILTER_DATA

  abstract fun getAdapter(): AddAssociatedUserPresenter<DATA>

  // With no page, the list is cleared and load more stays enabled.
  fun setItems(page: PagedResult<PageItem<DATA>>? = null) {
    setItems(getAdapter(), page)
  }

  fun setItems(
    vvPaginationRecyclerViewAdapter: SectionedAdapter<PageItem<DATA>>,
    page: PagedResult<PageItem<DATA>>? = null,
    append: Boolean = false
  ) {
    vvPaginationRecyclerViewAdapter.showLoading(false)

    if (append) {
      vvPaginationRecyclerViewAdapter.addItems(page?.items.orEmpty())
    } else {
      vvPaginationRecyclerViewAdapter.replaceItems(page?.items.orEmpty())
    }

    vvPaginationRecyclerViewAdapter.enableLoadMore(
      page?.hasMorePages(vvPaginationRecyclerViewAdapter.currentPage(), page.items?.size) ?: true
    )
    // Triggers onPrepareOptionsMenu so the filter item's checked state and visibility follow the
    // current filter.
    requireActivity().invalidateOptionsMenu()
  }

  private fun setupPaginationView() {
    binding.recyclerView.apply {
      addDecoration(
        VVDividerItemDecoration.LINEAR.createDecoration(requireContext(), binding.sv.visibility == View.VISIBLE, true)
      )
      layoutManager = LinearLayoutManager(context)
      // The adapter starts without a loading indicator until renderState or setItems changes it.
      adapter = this@SearchFilterFragment.getAdapter().apply { showLoading(false) }
      applyDefaults()
    }
  }

  // Read from the arguments on each access; null when there are no arguments or no value under the
  // key.
  private val startModel: FILTER_DATA?
    get() = arguments?.getParcelable(EXTRA_START_MODEL)

  private object SearchTextMapper : Function<CharSequence, SearchEvent> {
    // Every text change maps to page 0.
    override fun apply(t: CharSequence) = SearchEvent(t.toString(), 0)
  }
}
