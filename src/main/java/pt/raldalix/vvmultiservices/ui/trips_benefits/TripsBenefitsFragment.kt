/*
 * Shows the benefits screen for a loyalty account by rendering presenter view states into a
 * multi-state container. Loading and Error only switch the container. Content uses the adhered
 * flag to choose between the active layout and a not-active view that offers activation and
 * adhesion. The active layout holds the toll balance, the vouchers and the benefit list. The
 * isActive flag stored by Content is read again in onResume to keep the loading indicator hidden.
 * Clicks lead to navigation directions, the conversion plan upgrade activity, or a URL opened
 * through UrlLauncher.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.setVisibleOrGone
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentTripsBenefitsBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefits_list.adapter.BenefitsAdapter
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.adapter.UserAccountType
import pt.raldalix.vvmultiservices.ui.trips_benefits.view.trips_and_benefits_not_active.TripsAndBenefitsNotActiveView

import cf0.LoyaltyData
import kd0.ScheduleVehicleInspectionView
import ld0.TollBalance
import r20.UrlLauncher
import rs.UrlRepository
import ud0.BenefitItem
import ud0.BenefitsListener
import wi.o_2

class TripsBenefitsFragment(
    override val viewBindingLayoutInflater: (
        LayoutInflater,
    ) -> FragmentTripsBenefitsBinding = FragmentTripsBenefitsBinding::inflate,
) :
    BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, ScheduleVehicleInspectionPresenter, FragmentTripsBenefitsBinding>(),
    ScheduleVehicleInspectionView, TripsAndBenefitsNotActiveView.Listener, BenefitsListener {

    /**
     * This must be assigned before it is first read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlRepository: UrlRepository

    /**
     * Starts as true, so an onResume before the first Content state leaves the loading indicator
     * alone.
     */
    private var isActive = true
    /**
     * Created on first access and tied to this fragment instance. Passing this makes benefit taps
     * arrive at onBenefitClicked.
     */
    private val benefitsAdapter by lazy { BenefitsAdapter(this) }

    override val isLandscapeOnly: Boolean
        get() = true

    override val title: String
        get() = requireContext().getString(R.string.via_verde_benefits)

    override val toolbarColor: Toolbar
        get() = Toolbar.TRANSPARENT_GREEN

    /**
     * Retry taps on the multi-state view make up the fragment's multi-state event stream.
     */
    override val multiStateEvents: o_2<Unit>
        get() = retryClicks(binding.msv)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tripsAndBenefitsNotActiveView.listener = this
        binding.rvBenefits.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is off, so the list does not scroll on its own inside a scrolling
        // parent.
        binding.rvBenefits.isNestedScrollingEnabled = false
        binding.rvBenefits.adapter = benefitsAdapter
    }

    override fun renderState(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loading -> {
                binding.msv.viewState = MultiStateView.ViewState.LOADING
            }
            is ScheduleVehicleInspectionViewState.Error -> {
                // While navigation is suppressed, an Error is ignored and the container keeps its
                // previous state.
                if (!isNavigationSuppressed) {
                    binding.msv.viewState = MultiStateView.ViewState.ERROR
                    handleError(viewState.error)
                }
            }
            is ScheduleVehicleInspectionViewState.Content -> {
                isActive = viewState.adhered
                // Loading visibility follows the adhered flag: shown for active accounts, hidden
                // for inactive ones.
                setLoadingVisible(isActive)
                // The advantage label is only ever hidden here and never made visible again.
                if (isActive) {
                    binding.tvAdvantageLabel.gone()
                }
                analyticsRepository.trackScreenState(
                    TripsBenefitsFragment::class.java,
                    isActive
                )
                // The not-active view is bound in every Content state, even when the next line
                // hides it.
                binding.tripsAndBenefitsNotActiveView.bindLoyaltyData(
                    viewState.loyaltyData,
                    viewState.expireText,
                    viewState.withBalance,
                )
                binding.tripsAndBenefitsNotActiveView.setVisibleOrGone(!isActive)
                bindTollBalance(viewState.loyaltyData.tollBalance, viewState.voucherAlert)
                updateBenefits(viewState.selectedIndex, viewState.benefits)
                // Content is shown only after every binding step above has finished.
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isActive) {
            // An inactive account keeps the loading indicator hidden
            setLoadingVisible(false)
        }
    }

    override fun onActivateClicked() {
        // Starts the base launch flow with an empty argument bundle.
        launchWithArguments(Bundle())
    }

    override fun onAdhereClicked(loyaltyData: LoyaltyData) {
        analyticsRepository.trackAdhere()
        ConversionPlanUpgradeActivity.start(requireContext())
    }

    /**
     * Page changes are ignored.
     */
    override fun onPageChanged(index: Int) {

    }

    override fun onBenefitClicked(itemClicked: BenefitItem, index: Int, viewClicked: View) {
        // A tap that arrives while the fragment has no context is dropped.
        context?.let {
            itemClicked.apply {
                // Only BP-type benefits are tracked, but every benefit opens its URL with the
                // screen title.
                if (this.type == BenefitEnum.BP_BENEFIT.value) {
                    analyticsRepository.trackBpBenefit()
                }

                UrlLauncher.open(
                    it,
                    this.url,
                    it.getString(R.string.via_verde_benefits)
                )
            }
        }
    }

    private fun bindTollBalance(tollBalance: TollBalance, hasAlert: Boolean) {
        // The listeners are set again on each Content render and replace the previous ones, so
        // handlers do not stack up.
        binding.layoutTollBalance.setOnClickListener {
            navigateToTollBalance()
        }

        binding.layoutVouchers.setOnClickListener {
            navigateToVouchers()
        }

        // A voucher alert switches the icon to its alert variant.
        if (hasAlert) {
            binding.ivVouchers.setImageResource(R.drawable.ic_trips_and_benefits_vouchers_alert)
        } else {
            binding.ivVouchers.setImageResource(R.drawable.ic_trips_and_benefits_vouchers)
        }

        binding.tvBalance.text = getString(R.string.retail_price_formatted, tollBalance.amount)
        binding.tvBalanceExpire.text = tollBalance.expireText
        // The expire text is assigned even when it is empty. Its visibility depends on both its
        // emptiness and the showExpire flag.
        binding.tvBalanceExpire.setVisibilityState(tollBalance.expireText.isNotEmpty(), tollBalance.showExpire)
    }

    private fun updateBenefits(selectedIndex: Int, benefits: List<BenefitItem>) {
        // Clearing showLoading before assigning the benefits means the list shows the items
        // themselves.
        benefitsAdapter.showLoading = false
        benefitsAdapter.benefits = benefits
        // selected is true only when the adapter's selectedPosition matches the requested index.
        // For example, selectedPosition 2 with selectedIndex 2 gives true, and with selectedIndex
        // 0 gives false.
        benefitsAdapter.selected = benefitsAdapter.selectedPosition == selectedIndex
    }

    private fun navigateToTollBalance() {
        // The toll balance screen is told to open in the TOLL_BALANCE account mode.
        navigateTo(
            TripsBenefitsFragmentDirections.actionFragmentTripsBenefitsToTollBalanceFragment(
                UserAccountType.TOLL_BALANCE
            )
        )
    }

    private fun navigateToVouchers() {
        navigateTo(TripsBenefitsFragmentDirections.actionFragmentTripsBenefitsToVouchersFragment())
    }
}
