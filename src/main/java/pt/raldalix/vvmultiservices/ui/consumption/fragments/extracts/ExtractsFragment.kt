/*
 * Shows a list of extracts and turns user actions into event streams that the presenter reads:
 * refresh, filter reset and selection, each backed by a PublishSubject. The presenter answers
 * through renderViewState, which switches the MultiStateView between loading, empty, content and
 * error. For a downloaded file it either shares the file or opens it in ExtractPDFActivity, based
 * on the open mode stored by the last openExtract call. A pending flag is set in onCreate and
 * after an accepted filter result, so onResume reloads when consumePendingFlag() returns true.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.jay.widget.StickyHeadersLinearLayoutManager
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentExtractsBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.views.EmptyStateView
import pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter.models.ExtractFilterData
import pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.models.ExtractOpenMode
import pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.models.ExtractType
import pt.raldalix.vvmultiservices.ui.extract.ExtractPDFActivity
import pt.raldalix.vvmultiservices.ui.filter.activity.FilterActivity
import t30.ScheduleVehicleInspectionView
import w30.AddAssociatedUserViewState
import wi.o_2
import wm.SectionedAdapter
import bn.shareFile
import bn.tintMenuItem
import bn.configure
import hn.ExtractFileProvider
import z30.ExtractsBottomSheetAdapter

class ExtractsFragment(
  override val bindingInflater: (LayoutInflater) -> FragmentExtractsBinding = FragmentExtractsBinding::inflate
) : BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, AddAssociatedUserPresenter, FragmentExtractsBinding>(),
    ScheduleVehicleInspectionView, SectionedAdapter.Listener, ExtractsBottomSheetAdapter.Listener, EmptyStateView.Listener {

  /**
   * Fires once per reloadData call and is exposed as refreshEvents.
   */
  private val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

  /**
   * Fires from onPeriodSelected after the new period has been written into the presenter's filter
   * data.
   */
  private val filterResetSubject: PublishSubject<Unit> = PublishSubject.create()

  /**
   * Carries (item id, type value) pairs from openExtract and is exposed as selectionEvents.
   */
  private val selectionSubject: PublishSubject<Pair<Int, Int>> = PublishSubject.create()

  override val title: String
    get() = getString(R.string.extracts)

  override val toolbarColor: VVColor.Toolbar
    get() = VVColor.Toolbar.TRANSPARENT_GREEN

  override val toolbarHome: ToolbarHome
    get() = ToolbarHome.ARROW

  override val refreshEvents: o_2<Unit>
    get() = refreshSubject

  override val filterResetEvents: o_2<Unit>
    get() = filterResetSubject

  /**
   * Stays null until the first openExtract call; while null, a Download state opens the PDF viewer
   * instead of sharing.
   */
  private var openMode: ExtractOpenMode? = null

  override val selectionEvents: o_2<Pair<Int, Int>>
    get() = selectionSubject

  /**
   * Created lazily on first use, with this fragment passed as its listener.
   */
  private val consumptionExtractsBottomSheetAdapter by lazy {
    ExtractsBottomSheetAdapter(this, listener = this)
  }
  /**
   * Kept from openExtract only to label the PDF screen; while null, that label is null.
   */
  private var extractType: ExtractType? = null

  private fun reloadData() {
    refreshSubject.onNext(Unit)
    // Invalidating the menu reruns onPrepareOptionsMenu, so the filter item's checked state
    // follows the current filter data.
    requireActivity().invalidateOptionsMenu()
  }

  override fun renderViewState(viewState: ScheduleVehicleInspectionViewState) {
    when (viewState) {
      is ScheduleVehicleInspectionViewState.Loading -> {
        binding.msv.viewState = MultiStateView.ViewState.LOADING
        consumptionExtractsBottomSheetAdapter.showLoading(true, true)
      }
      is ScheduleVehicleInspectionViewState.Empty -> {
        consumptionExtractsBottomSheetAdapter.setLoading(false)
        // The empty view is built and installed into the MultiStateView only on the first Empty
        // state; later Empty states reuse it, so its listener is set once.
        var emptyStateView = binding.msv.getViewForState(MultiStateView.ViewState.EMPTY) as EmptyStateView?
        if (emptyStateView == null) {
          emptyStateView = EmptyStateView(requireContext())
          emptyStateView.setListener(this)
          binding.msv.setStateView(emptyStateView, MultiStateView.ViewState.EMPTY)
        }
        emptyStateView.showEmptyState()
        // The animation plays only when the state asks for it; otherwise the empty view is shown
        // still.
        if (viewState.animate) {
          emptyStateView.playAnimation()
        }
        binding.msv.viewState = MultiStateView.ViewState.EMPTY
      }
      is ScheduleVehicleInspectionViewState.Content -> {
        consumptionExtractsBottomSheetAdapter.setLoading(false)
        consumptionExtractsBottomSheetAdapter.setExtracts(viewState.data.items)
        // Passes true only when the presenter's selected type equals the item the adapter
        // currently reports as selected.
        consumptionExtractsBottomSheetAdapter.setCurrentSelected(viewState.data.selectedType == consumptionExtractsBottomSheetAdapter.selectedItem())
        binding.msv.viewState = MultiStateView.ViewState.CONTENT
      }
      is ScheduleVehicleInspectionViewState.Error -> {
        binding.msv.viewState = MultiStateView.ViewState.ERROR
        handleErrorOrLogin(viewState.error)
      }
      is ScheduleVehicleInspectionViewState.ScheduleEnable -> scheduleEnable()
      is ScheduleVehicleInspectionViewState.Download -> {
        hideLoading()
        // In SHARE mode the file is looked up by filename through ExtractFileProvider and shared
        // with the MIME type the state reports; any other mode, including null, opens the viewer
        // with a green toolbar.
        if (openMode == ExtractOpenMode.SHARE) {
          val file = ExtractFileProvider.getFile(requireContext(), viewState.file.filename)
          file.shareFile(requireContext(), mimeType = viewState.file.fileMimeType)
        } else {
          ExtractPDFActivity.start(requireContext(), viewState.file, extractType?.getLabel(requireContext()), toolbarColor = VVColor.Toolbar.GREEN)
        }
      }
      is ScheduleVehicleInspectionViewState.ErrorMessage -> {
        hideLoading()
        handleErrorOrLogin(viewState.message)
      }
    }
  }

  override fun onPeriodSelected(period: Int) {
    // Changes the period directly on the object returned by filterData() instead of going through
    // updateFilterData, then fires a filter reset event without reloading.
    presenter.filterData().period = period
    filterResetSubject.onNext(Unit)
  }

  override fun onFilterReset() {
    // Swaps in a default ExtractFilterData and reloads at once, unlike the filter screen result,
    // which waits for onResume.
    presenter.updateFilterData(ExtractFilterData())
    reloadData()
  }

  /**
   * Stores the type and mode before emitting the selection, because the Download state that
   * follows reads both; analytics treats EXTRACT apart from every other type.
   */
  override fun openExtract(item: AddAssociatedUserViewState, type: ExtractType, openMode: ExtractOpenMode) {
    extractType = type
    if (type == ExtractType.EXTRACT) {
      analyticsRepository.trackExtractView()
    } else {
      analyticsRepository.trackOtherView()
    }
    this.openMode = openMode
    selectionSubject.onNext(Pair(item.id(), type.value))
  }

  override fun isLandscapeOnly(): Boolean = true

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 1 is the filter screen
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      analyticsRepository.trackFilterResult()
      // Analytics is tracked for any OK result, but the filter changes only when the extra holds
      // ExtractFilterData; the reload is deferred to onResume through the pending flag.
      data?.getParcelableExtra<ExtractFilterData>("EXTRA_START_MODEL")?.let {
        presenter.updateFilterData(it)
        setPendingFlag(true)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Setting the flag here makes the first onResume load data.
    setPendingFlag(true)
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_search_filter_grey, menu)
    menu.findItem(R.id.menu_search_filter_filter).tintMenuItem()
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    // Starts FilterActivity with the current filter data; the chosen filter comes back through
    // onActivityResult.
    R.id.menu_search_filter_filter -> {
      FilterActivity.start(this, presenter.filterData())
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // The filter icon shows as checked while the current filter data reports isAvailable.
    menu.findItem(R.id.menu_search_filter_filter).isChecked = presenter.filterData().isAvailable
  }

  override fun onResume() {
    super.onResume()
    // Reloads only when a pending flag was set, so returning to the screen does not trigger a
    // reload on its own.
    if (consumePendingFlag()) {
      reloadData()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.rvExtracts.apply {
      adapter = consumptionExtractsBottomSheetAdapter
      // Uses a sticky-header layout manager typed to the adapter class, then applies the configure
      // extension.
      layoutManager = StickyHeadersLinearLayoutManager<ExtractsBottomSheetAdapter>(this@ExtractsFragment.context)
      configure()
    }
  }
}
