/*
 * Shows a list of vouchers and redraws itself from view states given to render. It emits a Unit on
 * actionEvents every time it resumes. A Content state stores the vouchers and wallet passes,
 * rebuilds the filter chips from them and then filters the adapter's list. Tapping a voucher or
 * the main button opens an activity and switches to the loading state. Returning with RESULT_OK
 * sets the pending flag.
 */
package pt.raldalix.vvmultiservices.ui.vouchers

import adapters.VouchersAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentVouchersBinding
import extensions.configure
import filter.FilterItem
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.views.EmptyVouchersView
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.vouchers.activities.import_voucher.ImportVoucherActivity
import pt.raldalix.vvmultiservices.ui.vouchers.activities.partner.PartnerVoucherActivity
import pt.raldalix.vvmultiservices.ui.vouchers.activities.program.ProgramVoucherActivity
import pt.raldalix.vvmultiservices.ui.vouchers.adapters.holder.PartnerVoucherViewHolder
import pt.raldalix.vvmultiservices.ui.vouchers.adapters.holder.ProgramVoucherViewHolder
import pt.raldalix.vvmultiservices.ui.vouchers.models.PartnerVoucherDataModel
import pt.raldalix.vvmultiservices.ui.vouchers.models.PartnerVoucherUI
import pt.raldalix.vvmultiservices.ui.vouchers.models.ProgramVoucherUI
import pt.raldalix.vvmultiservices.ui.vouchers.models.VoucherUI
import pt.raldalix.vvmultiservices.ui.vouchers.models.WalletPasses
import pt.raldalix.vvmultiservices.ui.vouchers.views.filter.VoucherFilterView
import views.VouchersView
import wi.o_2

/**
 * The default constructor argument supplies the binding inflater, so the fragment can be created
 * with no arguments.
 */
class VouchersFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentVouchersBinding = FragmentVouchersBinding::inflate
) : BaseVVMultiservicesFragment<VouchersView, VouchersPresenter, FragmentVouchersBinding>(),
    VouchersView,
    VoucherFilterView.FilterListener,
    ProgramVoucherViewHolder.ProgramVoucherClickListener,
    PartnerVoucherViewHolder.PartnerVoucherClickListener,
    View.OnClickListener,
    EmptyVouchersView.Listener {
    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.TRANSPARENT_GREEN
    override val title2: String
        get() = requireContext().getString(R.string.vouchers)
    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW
    override val isLandscapeOnly: Boolean
        get() = true

    /**
     * Holds the full list from the latest Content state and is empty before one arrives;
     * updateFilter and onFilterChanged both read it, while the adapter only ever gets a filtered
     * copy.
     */
    private var vouchers: List<VoucherUI> = emptyList()
    /**
     * Created lazily; this fragment is passed for both constructor parameters because it
     * implements both voucher click listeners.
     */
    private val vouchersAdapter: VouchersAdapter by lazy { VouchersAdapter(this, this) }
    /**
     * Exposed as actionEvents; it carries no data and only signals each resume, including the
     * return from any activity this fragment starts.
     */
    private val publishSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Replaced on every Content state and sent along when a partner voucher is opened.
     */
    private var walletPasses: WalletPasses = WalletPasses()

    override val actionEvents: o_2<Unit>
        get() = publishSubject

    /**
     * Set only by updateImportButton; onClick reads it to decide which screen the main button
     * opens.
     */
    private var actionType: ActionType = ActionType.IMPORT_VOUCHERS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        publishSubject.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The fragment is the click listener, so onClick tells views apart by id.
        binding.importVoucherMain.setOnClickListener(this)
    }

    override fun onImportVouchersClick() {
        ImportVoucherActivity.start(this, 0)
    }

    /**
     * Builds one chip per voucher but skips any whose label or description equals an existing
     * chip's; with vouchers (label X, description 1) and (label Y, description 1), only X is kept.
     * A null badgeCount gives a chip with no drawable.
     */
    private fun updateFilter() {
        val items: MutableList<FilterItem> = mutableListOf()
        vouchers.forEach {
            val item =
                FilterItem(
                    label = it.label(requireContext()),
                    description = it.description(requireContext()),
                    drawable = it.badgeCount?.let { drawableRes ->
                        ContextCompat.getDrawable(
                            requireContext(),
                            drawableRes,
                        )
                    },
                    tag = it.javaClass.name,
                )

            // Skip entries whose label or description is already listed
            if (items.none { currentItem -> matchesVoucher(currentItem.label, item.label, currentItem.description, item.description) }) {
                items.add(item)
            }
        }

        // With zero or one distinct chip there is nothing to choose between, so the filter is
        // hidden instead of shown.
        if (items.size <= 1) {
            binding.vfvFilter.gone()
        } else {
            binding.vfvFilter.apply {
                show()
                setItems(items)
                setListener(this@VouchersFragment)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvVouchers.layoutManager = LinearLayoutManager(context)
        binding.rvVouchers.adapter = vouchersAdapter
        binding.rvVouchers.configure()
    }

    /**
     * True shows the import label and hides the hint; false shows the hint and the subscribe
     * label, and switches the main button's action to match.
     */
    private fun updateImportButton(showImportButton: Boolean) {
        if (showImportButton) {
            binding.tvHaveVouchersToImport.gone()
            binding.importVoucherMain.text = requireContext().getString(R.string.import_voucher)
            actionType = ActionType.IMPORT_VOUCHERS
        } else {
            binding.tvHaveVouchersToImport.show()
            binding.importVoucherMain.text = requireContext().getString(R.string.subscribe_via_verde_mobility)
            actionType = ActionType.SUBSCRIBE_VV_MOBILITY
        }
    }

    /**
     * With no chips checked, every voucher passes. Otherwise a voucher passes if any checked chip
     * matches it: a program-type chip matches every voucher whose class name equals its type, and
     * a partner-type chip matches a PartnerVoucherUI whose partnerId equals its label or whose
     * partnerName equals its description. The list then scrolls back to the top.
     */
    override fun onFilterChanged() {
        vouchersAdapter.setItems(vouchers.filter { voucherUI ->
            var canAdd = binding.vfvFilter.itemsChecked.isEmpty()

            binding.vfvFilter.itemsChecked.forEach { item ->
                if (item.type == ProgramVoucherUI::class.java.name) {
                    canAdd = canAdd || (voucherUI.javaClass.name == item.type)
                }
                if (item.type == PartnerVoucherUI::class.java.name && voucherUI is PartnerVoucherUI) {
                    canAdd = canAdd || matchesVoucher(item.label, voucherUI.partnerId, item.description, voucherUI.partnerName)
                }
            }

            canAdd
        })
        binding.rvVouchers.scrollToPosition(0)
    }

    override fun render(viewState: VouchersViewState) {
        // States that arrive while the fragment is stopped are dropped, not queued.
        if (isStopped) {
            return
        }

        when (viewState) {
            is VouchersViewState.Loading -> binding.msvVouchers.setViewState(MultiStateView.ViewState.LOADING)
            is VouchersViewState.Empty -> {
                // Reuses the empty view if it was already registered; otherwise it creates one,
                // sets the listener and registers it, so later Empty states reuse the same
                // instance.
                val emptyView = binding.msvVouchers.getViewForState(
                    MultiStateView.ViewState.EMPTY,
                ) as EmptyVouchersView? ?: run {
                    val emptyViewContent = EmptyVouchersView(requireContext())
                    emptyViewContent.setListener(this)
                    binding.msvVouchers.setStateView(
                        emptyViewContent,
                        MultiStateView.ViewState.EMPTY,
                    )

                    emptyViewContent
                }

                emptyView.bindContent()
                binding.msvVouchers.setViewState(MultiStateView.ViewState.EMPTY)
            }

            is VouchersViewState.Content -> {
                binding.noDataUsersNotMobilityView.gone()
                updateImportButton(viewState.showImportButton)
                binding.sv.show()
                // Both fields must be set before updateFilter and onFilterChanged run, since both
                // read the stored state.
                vouchers = viewState.vouchers
                walletPasses = viewState.walletPasses
                updateFilter()
                onFilterChanged()
                binding.msvVouchers.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is VouchersViewState.NoDataUsers -> {
                // Hides the list and the filter and shows the no-data view, yet still uses the
                // CONTENT state of the multi-state view.
                binding.sv.gone()
                binding.vfvFilter.gone()
                binding.noDataUsersNotMobilityView.apply {
                    showVouchers()
                    show()
                }
                binding.msvVouchers.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is VouchersViewState.Error -> {
                // Passes reLoad as false, then shows the error state.
                handleErrorOrLogin(
                    error = viewState.error,
                    reLoad = false,
                )
                binding.msvVouchers.setViewState(MultiStateView.ViewState.ERROR)
            }
        }
    }

    /**
     * True when either the labels or the descriptions are equal, so a single matching pair is
     * enough.
     */
    private fun matchesVoucher(firstLabel: String, secondLabel: String, firstDescription: String, secondDescription: String): Boolean {
        return (
            firstLabel == secondLabel || firstDescription == secondDescription
            )
    }

    /**
     * Request code 1; the loading state is set at once and stays until a later render changes it.
     */
    override fun onVoucherClick(voucher: ProgramVoucherUI) {
        ProgramVoucherActivity.start(this, 1, voucher)
        showLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK sets the flag. The request code is not checked, so codes 0, 1 and 2 are
        // handled alike.
        if (resultCode == Activity.RESULT_OK) {
            setPendingFlag(true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.importVoucherMain -> {
                when (actionType) {
                    ActionType.IMPORT_VOUCHERS -> {
                        ImportVoucherActivity.start(this, 0)
                    }
                    ActionType.SUBSCRIBE_VV_MOBILITY -> {
                        ConversionPlanUpgradeActivity.start(requireContext())
                    }
                }
            }
        }
        // This runs for every click, whichever action branch was taken.
        showLoading()
    }

    companion object

    /**
     * Request code 2; the voucher goes out together with the wallet passes from the latest Content
     * state.
     */
    override fun onVoucherClick(voucher: PartnerVoucherUI) {
        PartnerVoucherActivity.start(
            fragment = this,
            requestCode = 2,
            input = PartnerVoucherDataModel(
                partnerVoucher = voucher,
                walletPasses = walletPasses,
            ),
        )
        showLoading()
    }

    /**
     * Chooses what the main button does; IMPORT_VOUCHERS opens the import screen and
     * SUBSCRIBE_VV_MOBILITY opens the plan upgrade screen.
     */
    enum class ActionType {
        IMPORT_VOUCHERS,
        SUBSCRIBE_VV_MOBILITY,
    }

    private fun showLoading() {
        binding.msvVouchers.setViewState(MultiStateView.ViewState.LOADING)
    }
}
