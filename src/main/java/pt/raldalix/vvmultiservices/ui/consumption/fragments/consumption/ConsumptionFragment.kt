/*
 * Shows consumption charts in a swipeable pager under a period filter, with entries that lead to
 * movements and extracts. The presenter drives the screen through renderViewState. Visitors get a
 * no-session view. Other users have the filter's current period written into the presenter's
 * filter and pushed through filterSubject, which loadChartIntent turns into chart load parameters.
 * The page-change callback is attached only after a chart list is committed and is detached on
 * reset. pageLoaded decides whether a page change counts as a user swipe, and errorDisplayed
 * limits the failure alert.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import browser.launchUrl

import chart.ChartView

import chartadapter.ConsumptionChartAdapter

import chartparams.ChartLoadParams

import consumption.ConsumptionFragmentDirections
import consumption.ConsumptionView

import databinding.FragmentConsumptionBinding

import dateutils.getEpochTime
import dateutils.portugalZoneId
import dateutils.toMidnight

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Date

import javax.inject.Inject

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.visible
import pt.talrezo.library.ui.extension.visibleIf
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import pt.raldalix.vvmultiservices.ui.account.views.NoSessionView
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.views.period_choose.PeriodChooseView
import pt.raldalix.vvmultiservices.ui.common.views.period_choose.models.PeriodChoose
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption.models.ConsumptionChart
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model.ConsumptionFilterData

import urlrepository.UrlRepository

/**
 * The constructor default hands the base fragment the inflater for FragmentConsumptionBinding,
 * which backs every binding access below.
 */
class ConsumptionFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentConsumptionBinding = FragmentConsumptionBinding::inflate,
) : BaseVVMultiservicesFragment<ConsumptionView, ConsumptionPresenter, FragmentConsumptionBinding>(),
    ConsumptionView,
    PeriodChooseView.Listener,
    NoSessionView.NoSessionListener, ChartView.ReloadListener {

    @Inject
    lateinit var urlRepository: UrlRepository
    /**
     * Set on the first Failure state and never cleared here, so this fragment instance shows the
     * alert at most once. The chart area still switches to its error state on every Failure.
     */
    private var errorDisplayed: Boolean = false
    /**
     * Each emission carries the restored-from-backstack flag from applyPeriod. A PublishSubject
     * only delivers to current subscribers, so an onNext that happens before the presenter
     * subscribes to loadChartIntent is lost.
     */
    private val filterSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    // Becomes false once the user changes page, so later page changes are tracked.
    private var pageLoaded = true

    /**
     * updateViewPager runs before pageLoaded is cleared. After a load has set pageLoaded to true,
     * the first selection is therefore not tracked as a swipe, but every later one is.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateViewPager(position)
            super.onPageSelected(position)
            pageLoaded = false
        }
    }
    /**
     * Lazy, so the same adapter instance is kept for the fragment's lifetime and reused when the
     * view is created again.
     */
    private val chartAdapter: ConsumptionChartAdapter by lazy { ConsumptionChartAdapter(this) }

    override fun onRegister() {
        navigateTo(
            ConsumptionFragmentDirections.actionFragmentAccountToAboutAppFragment(),
        )
    }

    override fun onFaqs(url: String) {
        launchUrl(url)
    }

    override fun onClose() {
        navigateTo(
            ConsumptionFragmentDirections.actionEditAssociatedUserFragmentToContactsFragment(),
        )
    }

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.TRANSPARENT_GREEN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filter.fragmentManager = childFragmentManager
        binding.filter.listener = this
        with(binding.vpConsumptionChart) {
            adapter = chartAdapter
        }
        with(binding.diConsumption) {
            f(binding.vpConsumptionChart)
        }

        with(binding.movements) {
            setTitle(getString(R.string.movements))
            showStartIcon(true) { onMovementsClicked(it) }
        }

        with(binding.extracts) {
            setTitle(getString(R.string.extracts))
            showStartIcon(true) { onExtractsClicked(it) }
        }
    }

    override fun observeStateView(): Observable<Unit> {
        return createInitialStateObservable(binding.msv)
    }

    /**
     * Two MultiStateViews are used: msv covers the whole screen for Loading, Error and Content,
     * while charts covers only the chart area for Reset, Charts and Failure.
     */
    override fun renderViewState(viewState: ConsumptionViewState) {
        if (viewState is ConsumptionViewState.Loading) {
            binding.msv.setViewState(MultiStateView.ViewState.LOADING)
        } else if (viewState is ConsumptionViewState.Error) {
            binding.msv.setViewState(MultiStateView.ViewState.ERROR)
        } else if (viewState is ConsumptionViewState.Content) {
            // The EMPTY state view is cast to NoSessionView, so the cast throws if the layout puts
            // any other view there.
            if (viewState.userType == UserTypeEntity.VISITOR) {
                with(binding.msv) {
                    (getViewForState(MultiStateView.ViewState.EMPTY) as NoSessionView)
                        .apply {
                            setupFaqsButton(viewState.faqsUrl)
                            listener = this@ConsumptionFragment
                        }
                    setViewState(MultiStateView.ViewState.EMPTY)
                }
            } else {
                binding.filter.scrollToSavedPosition()
                // The non-null assertion throws if the filter has no current period when content
                // is first shown. The period is then applied with the restore flag, which starts a
                // chart load.
                val period: PeriodChoose = binding.filter.currentPeriod!!
                applyPeriod(period.startDate, period.endDate, isRestoredFromBackstack)
                binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
            }
        } else if (viewState is ConsumptionViewState.Reset) {
            // The callback is detached while the list is cleared and is attached again only in the
            // Charts branch, after a new list has been committed.
            binding.charts.setViewState(MultiStateView.ViewState.LOADING)
            binding.vpConsumptionChart.unregisterOnPageChangeCallback(pageChangeCallback)
            chartAdapter.submitList(emptyList())
        } else if (viewState is ConsumptionViewState.Charts) {
            val charts: List<ConsumptionChart> = viewState.charts

            // The commit callback runs after the adapter has applied the new list, so the scroll
            // and title update read the new charts. Passing true resets pageLoaded, so this
            // initial title update is not tracked as a swipe.
            chartAdapter.submitList(charts) {
                scrollChartToFirst()
                updateViewPager(0, true)
                with(binding.vpConsumptionChart) {
                    registerOnPageChangeCallback(pageChangeCallback)
                }
            }

            // The page indicator is shown only when there are at least two charts.
            binding.diConsumption.visibleIf(charts.size > 1)
            binding.charts.setViewState(MultiStateView.ViewState.CONTENT)
        } else if (viewState is ConsumptionViewState.Failure) {
            binding.charts.setViewState(MultiStateView.ViewState.ERROR)
            if (errorDisplayed.not()) {
                errorDisplayed = true
                showAlert(viewState.throwable)
            }
        }
    }

    /**
     * presenter.filter() is read when each value is emitted, so the dates are the ones applyPeriod
     * stored just before its onNext. The emitted Boolean becomes the restore flag.
     */
    override fun loadChartIntent(): Observable<ChartLoadParams> {
        return filterSubject
            .map {
                with(presenter.filter()) {
                    return@map ChartLoadParams(this.startDate, this.endDate, it)
                }
            }
    }

    override fun onReset() {
        // The presenter's filter is replaced with a default ConsumptionFilterData.
        presenter.update(ConsumptionFilterData())
    }

    override fun onPeriodChanged(
        startDate: Date,
        endDate: Date,
    ) {
        applyPeriod(startDate, endDate, false)
    }

    override fun onTypeSelected(type: String) {
        analyticsRepository.trackTypeSelected(type)
    }

    private fun applyPeriod(
        startDate: Date,
        endDate: Date,
        isRestoredFromBackstack: Boolean,
    ) {
        // Start and end are cut to midnight in the Portugal zone before being turned into epoch
        // times.
        presenter.update(
            presenter.filter().copy(
                startDate = startDate.toMidnight(portugalZoneId).getEpochTime(),
                endDate = endDate.toMidnight(portugalZoneId).getEpochTime(),
            ),
        )

        // Only in MONTH mode are minDate and maxDate also set, from the dates without the midnight
        // cut. This second update copies the filter that the first update has already changed.
        if (binding.filter.type == PeriodChooseView.Type.MONTH) {
            presenter.update(
                presenter.filter().copy(
                    minDate = startDate.getEpochTime(),
                    maxDate = endDate.getEpochTime(),
                ),
            )
        }

        scrollChartToFirst()

        // This emission happens last, so the load it triggers sees both filter updates.
        filterSubject.onNext(isRestoredFromBackstack)
    }

    // A single chart whose items add up to zero counts as no data.
    private fun hasConsumptionData(): Boolean =
        if (chartAdapter.itemCount == 1) {
            // The sum is compared to 0.0 by exact equality. Amounts 1.5 and -1.5 give 0.0 and
            // count as no data, as does an empty item list. With zero charts the else branch
            // returns true.
            chartAdapter.currentList
                .first()
                .itemList
                .sumOf { item -> item.amount }
                .equals(0.0)
                .not()
        } else {
            true
        }

    private fun onMovementsClicked(view: View) {
        analyticsRepository.trackMovementsClicked()
        navigateToMovements(view)
    }

    private fun navigateToMovements(view: View) {
        navigateTo(
            ConsumptionFragmentDirections.actionFragmentConsumptionToConsumptionMovementsFragment(),
        )
    }

    private fun onExtractsClicked(view: View) {
        analyticsRepository.trackExtractsClicked()
        navigateToExtracts(view)
    }

    private fun navigateToExtracts(view: View) {
        navigateTo(
            ConsumptionFragmentDirections.actionFragmentConsumptionToExtractsFragment(),
        )
    }

    private fun scrollChartToFirst() {
        // The guard skips scrolling when the adapter holds no charts. The jump to the first page
        // is not animated.
        if (chartAdapter.itemCount > 0) {
            binding.vpConsumptionChart.setCurrentItem(0, false)
        }
    }

    private fun updateViewPager(
        position: Int,
        isLoaded: Boolean? = null,
    ) {
        // A null isLoaded leaves pageLoaded as it is, which is the case for page changes made by
        // the user.
        isLoaded?.let { loaded ->
            pageLoaded = loaded
        }

        if (pageLoaded.not()) {
            analyticsRepository.trackChartSwiped()
        }

        if (chartAdapter.currentList.isNotEmpty()) {
            val chart = chartAdapter.currentList[position]
            // The first page is labelled with the string resource R.string.all, and its visibility
            // follows hasConsumptionData.
            if (position == 0) {
                with(binding.chartTitle) {
                    text = getString(R.string.all)
                    setVisibilityState(hasConsumptionData(), false)
                }
            } else {
                // A chart with a null alias leaves the title untouched. For example, moving from a
                // page titled "X" to a chart without an alias keeps "X" on screen.
                chart.alias?.let {
                    with(binding.chartTitle) {
                        text = it
                        visible()
                    }
                }
            }
        }
    }

    override fun onLogin() {
        AuthActivity.start(requireActivity())
    }

    override fun onHelp() {
        launchUrl(urlRepository.getHelpUrl())
    }

    override fun reloadData() {
        analyticsRepository.trackReloadData()
    }
}
