/*
 * Abstract screen for moving a contract to another one chosen from a list. Subclasses supply
 * contractId, initialContractId and contractName, and the MODEL parcelable is read from the
 * arguments. The presenter consumes observeInitialContractId and transferContractClicks, then
 * answers with view states that drive msvContracts for the list and msvUpdate for the update
 * action. Tapping a row calls onSelectionChanged, which marks the matching row and enables
 * btnUpdate only when the choice differs from the initial contract. A successful update shows a
 * dialog that closes the screen with a result Bundle.
 */
package pt.raldalix.vvmultiservices.ui.contract.transfer

import android.os.Bundle
import android.os.Parcelable
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentContractBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.contract.transfer.adapters.ContractAdapter
import pt.raldalix.vvmultiservices.ui.contract.transfer.adapters.ContractView
import pt.raldalix.vvmultiservices.ui.contract.transfer.adapters.ContractViewHolder
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import transferview.TransferContractView

import wi.o_2

import extensions.mapNotNull

import requests.TransferContractRequest

import ig.a_2

/**
 * Base fragment for transferring a contract; [MODEL] is the start model read from the arguments.
 */
abstract class TransferContractFragment<MODEL : Parcelable>(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentContractBinding = FragmentContractBinding::inflate,
) : BaseVVMultiservicesFragment<TransferContractView, AddAssociatedUserPresenter, FragmentContractBinding>(),
    TransferContractView, ContractView.ContractSelectionListener {

    override fun onViewCreatedHook() {
        closeWithResult(Bundle())
    }

    override fun hasToolbar(): Boolean = false

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    /**
     * Read on first access. It needs arguments holding a non-null parcelable under
     * EXTRA_START_MODEL, otherwise the !! throws.
     */
    val model: MODEL by lazy {
        requireArguments().getParcelable<MODEL>("EXTRA_START_MODEL")!!
    }
    /**
     * Sent as the source contract in every TransferContractRequest; may be null.
     */
    abstract val contractId: Long?
    private var selectedId: Int? = null

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.msvContracts.setViewState(MultiStateView.ViewState.LOADING)
            }

            is AddAssociatedUserViewState.Charging -> {
                // An empty list shows the EMPTY state without building an adapter.
                if (viewState.contracts.size == 0) {
                    binding.msvContracts.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    binding.msvContracts.setViewState(MultiStateView.ViewState.CONTENT)
                    showContracts(viewState.contracts)
                }
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                binding.msvContracts.setViewState(MultiStateView.ViewState.ERROR)
                showErrorMessage(viewState.message)
            }
            is AddAssociatedUserViewState.SearchRequestedState -> {
                binding.msvUpdate.setViewState(MultiStateView.ViewState.LOADING)
            }

            is AddAssociatedUserViewState.SearchResultState -> {
                binding.msvUpdate.setViewState(MultiStateView.ViewState.CONTENT)
                showSuccessDialog()
            }

            is AddAssociatedUserViewState.CompletedState -> {
                binding.msvUpdate.setViewState(MultiStateView.ViewState.CONTENT)
                showErrorMessage(viewState.message)
            }
        }
    }


    override fun observeInitialContractId(): o_2<Int> {
        return getInitialLoading().mapNotNull(initialContractId).f0 { it as Int }
    }

    override fun transferContractClicks(): o_2<TransferContractRequest> {
        // Each request pairs contractId with the current selectedId, which stays null until
        // onSelectionChanged has matched a row.
        return a_2.a(binding.btnUpdate).f0 { TransferContractRequest(contractId, selectedId) }
    }

    abstract val initialContractId: Int?

    override fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT

    override fun isLandscapeOnly(): Boolean = true

    override fun getTitle(): String {
        return getString(R.string.change_contract)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContractName()
    }

    private fun showContractName() {
        binding.tvContractName.text = contractName
    }

    abstract val contractName: String

    override fun usesCustomBack(): Boolean {
        return true
    }

    /**
     * A null id is ignored, leaving the selection and button state as they were. Each item's
     * number is turned into a string, with a null number becoming an empty string, and compared to
     * the id's string. For id 42, the row whose number is 42 is selected and every other row is
     * deselected. Rows whose holder or view is not a ContractViewHolder or ContractView are
     * skipped by the safe casts, and selectedId changes only on a match.
     */
    override fun onSelectionChanged(id: Int?) {
        id?.let { selectedId ->
            for (i in (binding.rvContracts.adapter as ContractAdapter).items.indices) {
                if ((((binding.rvContracts.adapter as ContractAdapter).items[i] as Contract).number?.toString() ?: "") == selectedId.toString()) {
                    ((binding.rvContracts.d0(i) as? ContractViewHolder)?.itemView as? ContractView)?.selectContract()
                    this.selectedId = selectedId
                } else {
                    ((binding.rvContracts.d0(i) as? ContractViewHolder)?.itemView as? ContractView)?.deselectContract()
                }
            }

            // Compares the incoming id, not the stored field, as strings. With initial 7, id 7
            // disables the button and id 8 enables it. A null initialContractId gives "null",
            // which no id matches.
            binding.btnUpdate.isEnabled = !(selectedId.toString() == initialContractId.toString())
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, so row highlights start over while
     * the stored selectedId is kept.
     */
    private fun showContracts(contracts: List<Contract>) {
        (binding.rvContracts)
            .layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        binding.rvContracts.adapter = ContractAdapter(this).apply {
            items = contracts
        }
    }

    /**
     * Not cancelable, so the user must pick a button. The first listener closes with an empty
     * Bundle; the second closes with EXTRA_REDIRECT_TO_MESSAGES set to true.
     */
    private fun showSuccessDialog() {
        VVDialogUtils.showAlertDialogWithDefaults(
            this.requireContext(),
            this.requireContext().getString(R.string.success),
            this.requireContext().getString(R.string.this_change_can_take_up_to_24_hours_check_messages),
            this.requireContext().getString(R.string.ok),
            { _: DialogInterface?, _: Int -> closeWithResult(Bundle()) },
            this.requireContext().getString(R.string.show_message),
            { _: DialogInterface?, _: Int ->
                closeWithResult(
                    Bundle().apply {
                        putBoolean(EXTRA_REDIRECT_TO_MESSAGES, true)
                    },
                )
            },
            cancelable = false,
        )
    }

    companion object {
        /**
         * Key of the boolean added to the result Bundle when the user chooses to see messages.
         */
        private const val EXTRA_REDIRECT_TO_MESSAGES = "EXTRA_REDIRECT_TO_MESSAGES"
    }
}
