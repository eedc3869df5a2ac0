/*
 * Shows toll balances in a paged view with one tab and page per UserAccountType, plus a bottom
 * sheet that holds payment history. The starting account type comes from the fragment arguments
 * and is kept in currentUserAccountType, and every ScreenModel is built from it. When the user
 * settles on a page of a different type, the fragment waits for the bottom sheet to hide and sizes
 * its peek height to the space below that page. It then emits on reloadSubject, and
 * screenModelStream adopts the new type before the presenter sees the model. The presenter drives
 * the UI through render.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.get
import androidx.core.view.marginTop
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import deeplink.openDeepLink
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import listener.TollBalanceListener
import model.ScreenModel
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentTollBalanceBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.adapter.TollBalanceAdapter
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.adapter.TollBalanceAdapterView
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.adapter.UserAccountType
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.view.TollBalanceNoDataView
import tollbalance.TollBalanceView

class TollBalanceFragment(
    override val bindingInflater: (LayoutInflater) -> FragmentTollBalanceBinding = FragmentTollBalanceBinding::inflate
) : BaseVVMultiservicesFragment<TollBalanceView, TollBalancePresenter, FragmentTollBalanceBinding>(),
    TollBalanceView,
    TollBalanceListener,
    TollBalanceNoDataView.Listener {

    /**
     * The account type the loaded data belongs to; it lags the pager's visible page until
     * screenModelStream updates it on a reload.
     */
    private lateinit var currentUserAccountType: UserAccountType
    /**
     * Last offset reported by onPageScrolled; 0 means the pager rests exactly on a page rather
     * than between two.
     */
    private var positionOffset: Float = 0F

    /**
     * Carries account-type selections from onAccountTypeSelected to the presenter.
     */
    private val screenModelSubject = PublishSubject.create<ScreenModel>()
    /**
     * Acts only as a trigger, because screenModelStream rebuilds each value it emits.
     */
    private val reloadSubject = PublishSubject.create<ScreenModel>()

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            // Reacts only once scrolling has stopped on a whole page, so a drag that returns to
            // the same page does nothing.
            if (state == ViewPager2.SCROLL_STATE_IDLE && positionOffset == 0F) {
                if (currentAccountType != currentUserAccountType) {
                    // The peek height is recomputed only after the sheet is hidden, and the reload
                    // fires once the new page has a measured height.
                    binding.bsTollBalanceBottomSheet.runWhenHidden {
                        runAfterLayout({ reloadSubject.onNext(getScreenModel()) })
                    }
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // Qualified to write the fragment's field, since the parameter shadows it.
            this@TollBalanceFragment.positionOffset = positionOffset
        }
    }

    private val tollBalanceAdapter: TollBalanceAdapter by lazy {
        TollBalanceAdapter()
    }

    private lateinit var tabMediator: TabLayoutMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must hold a UserAccountType under this key, otherwise the cast throws.
        currentUserAccountType = requireArguments().getSerializable("EXTRA_START_MODEL") as UserAccountType
    }

    override fun onDestroyView() {
        // The callback object lives as long as the fragment, so it is unregistered from each
        // destroyed pager before a new view registers it again.
        tabMediator.detach()
        binding.vpTollBalance.unregisterOnPageChangeCallback(onPageChangeListener)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vpTollBalance.adapter = tollBalanceAdapter
        binding.vpTollBalance.registerOnPageChangeCallback(onPageChangeListener)

        binding.bsTollBalanceBottomSheet.callback = this

        // Tab labels come from UserAccountType by position, so the adapter's pages must follow the
        // enum's declaration order; currentAccountType and the ordinal below rely on the same
        // mapping.
        tabMediator = TabLayoutMediator(
            binding.tlTollBalance,
            binding.vpTollBalance
        ) { tab, position ->
            tab.text = UserAccountType.values()[position].toString()
        }
        tabMediator.attach()
        // Jumps to the start page without animation.
        binding.vpTollBalance.setCurrentItem(currentUserAccountType.ordinal, false)
    }

    /**
     * Null until the pager's inner RecyclerView has laid out the current page.
     */
    private val currentPageView get() = recyclerView.layoutManager?.findViewByPosition(binding.vpTollBalance.currentItem)

    /**
     * Read only after currentPageView is known to be non-null; 0 means the page has not measured
     * its content yet.
     */
    private val pageRealHeight get() = (currentPageView as TollBalanceAdapterView).realHeight

    /**
     * Relies on ViewPager2 holding its RecyclerView as its first child.
     */
    private val recyclerView: RecyclerView
        get() = binding.vpTollBalance[0] as RecyclerView

    /**
     * Maps the visible page back to its account type; for example, page 1 gives
     * UserAccountType.values()[1].
     */
    private val currentAccountType get() = UserAccountType.values()[binding.vpTollBalance.currentItem]

    /**
     * The position defaults to 0, as reloads use it, and the type is always the stored one, not
     * the visible page.
     */
    private fun getScreenModel(position: Int = 0) =
        ScreenModel(currentUserAccountType, position)

    // Waits until the current page is laid out and measured, sets the bottom sheet peek height, then runs the callback.
    private fun runAfterLayout(callback: () -> Unit, isReboot: Boolean? = false) {
        when (currentPageView) {
            null -> {
                // Waits once for the next layout, whether pending or still to come (e.g. once
                // pages exist); the listener removes itself before retrying.
                val layoutListener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        // Retries pass isReboot on, so the empty-state minimum still applies.
                        runAfterLayout(callback, isReboot)
                    }
                }
                recyclerView.addOnLayoutChangeListener(layoutListener)
            }
            else -> when (pageRealHeight) {
                // A laid-out page with zero real height waits for the next global layout,
                // unregisters that listener, and retries.
                0 -> currentPageView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        currentPageView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        runAfterLayout(callback, isReboot)
                    }
                })
                else -> {
                    // The peek height is the content height minus the page, the tab row and both
                    // top margins; for example, 1000 - 400 - 100 - 20 - 10 gives 470 px.
                    binding.bsTollBalanceBottomSheet.setPeekHeight(
                        (binding.contentView.measuredHeight - pageRealHeight - binding.tlTollBalance.measuredHeight - binding.tlTollBalance.marginTop - binding.vpTollBalance.marginTop).let {
                            // Only when isReboot is exactly true is a value below the empty-state
                            // dimension raised to that dimension; false or null keep the computed
                            // value.
                            if (isReboot == true && it < resources.getDimensionPixelSize(R.dimen.bottom_sheet_empty_state_height)) {
                                return@let resources.getDimensionPixelSize(R.dimen.bottom_sheet_empty_state_height)
                            }

                            return@let it
                        }
                    )

                    // The callback runs only after the peek height is set.
                    callback()
                }
            }
        }
    }

    override fun onActionClick() {
        // Opens the trips-benefits screen through the deep link stored in resources.
        openDeepLink(getString(R.string.deep_link_trips_benefits))
    }

    /**
     * Pairs the stored account type, not the visible page's, with the position the listener
     * reports.
     */
    override fun onAccountTypeSelected(position: Int) {
        screenModelSubject.onNext(getScreenModel(position))
    }

    override fun accountTypeSelectedStream(): Observable<ScreenModel> = screenModelSubject

    /**
     * The type is updated in doOnNext before map runs, so each emitted ScreenModel carries the
     * visible page's type with position 0, whatever value was pushed into reloadSubject.
     */
    override fun screenModelStream() =
        reloadSubject.doOnNext { currentUserAccountType = currentAccountType }.map { getScreenModel() }

    override fun retryEvents() = createStateObservable()

    override fun render(viewState: TollBalanceViewState) {
        when (viewState) {
            is TollBalanceViewState.Loading -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }

            is TollBalanceViewState.Success -> {
                binding.clData.show()

                // The pages get the balance data, while the history sheet is filled separately by
                // HistoryLoaded.
                tollBalanceAdapter.items = viewState.tollBalanceData.success

                if (viewState.payments.isEmpty()) {
                    // With no payments, the sheet is sized with the empty-state minimum before a
                    // reload is requested.
                    runAfterLayout({ reloadSubject.onNext(getScreenModel()) }, true)
                }

                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }

            is TollBalanceViewState.HistoryLoaded -> {
                // Stops the current page's loader and the sheet's paging indicator before the
                // payments and total count are handed over, with this fragment passed along.
                tollBalanceAdapter.hideLoader(false, binding.vpTollBalance.currentItem)
                binding.bsTollBalanceBottomSheet.setLoadingMore(false)
                binding.bsTollBalanceBottomSheet.setHistoryItems(
                    viewState.payments,
                    viewState.totalElements,
                    this
                )
            }

            is TollBalanceViewState.ReloadHistory -> {
                // Unlike HistoryLoaded, this passes true to hideLoader for the current page.
                binding.bsTollBalanceBottomSheet.reloadHistory()
                tollBalanceAdapter.hideLoader(true, binding.vpTollBalance.currentItem)
            }

            is TollBalanceViewState.LoadingMore -> {
                binding.bsTollBalanceBottomSheet.setLoadingMore(true)
            }

            is TollBalanceViewState.Error -> {
                // The sheet is reset before the error state and dialog appear.
                binding.bsTollBalanceBottomSheet.reset()
                binding.multiStateView.viewState = MultiStateView.ViewState.ERROR
                showServiceGenericDialog(viewState.throwable)
            }

            is TollBalanceViewState.NoData -> {
                // Shows the no-data view inside the content state in place of the pager data.
                binding.noDataUsersNotMobilityView.showTalreZoBalance()
                binding.noDataUsersNotMobilityView.show()

                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    override fun getTitle2() = getString(R.string.via_verde_balance)

    /**
     * Base-class hooks that fix the orientation and the toolbar's look.
     */
    override fun isLandscapeOnly() = true

    override fun getToolbarColor() = VVColor.Toolbar.TRANSPARENT_GREEN

    override fun getToolbarHome() = ToolbarHome.ARROW
}
