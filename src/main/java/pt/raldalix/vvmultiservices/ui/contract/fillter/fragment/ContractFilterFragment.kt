/*
 * Renders a contract filter form and feeds the user's input back out as streams. renderViewState
 * handles three states: Loaded fills every field from a ContractFilterData and shows the content,
 * SearchRequested opens an autocomplete search screen for the clicked field, and ItemSelected
 * writes the picked result into that same field. The view id of each clickable field ties these
 * steps together: the click streams emit it, and the later states carry it back as clickId to
 * choose the branch. Changes to the period and the payment type are exposed as their own streams.
 */
package pt.raldalix.vvmultiservices.ui.contract.fillter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import contractfilter.ContractFilterView
import databinding.ContractFilterBinding
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.EmailSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentReferenceSearchData
import pt.raldalix.vvmultiservices.ui.contract.fillter.model.ContractFilterData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.contract.model.Email
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType
import utils.toDate

class ContractFilterFragment : FilterFragment<ContractFilterView, AddAssociatedUserViewState, ScheduleVehicleInspectionViewState,
    ContractFilterBinding, ContractFilterData>(), ContractFilterView {

    override fun createBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup)
            : ContractFilterBinding = ContractFilterBinding.inflate(layoutInflater, rootViewGroup)

    /**
     * Runs the base rendering first and then the state-specific part; any state other than these
     * three gets only the base handling.
     */
    override fun renderViewState(viewState: ScheduleVehicleInspectionViewState) {
        super.renderViewState(viewState)
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loaded -> {
                val data = viewState.data
                bindContract(data.contract)
                // Only Loaded passes a list, so this is the one place in this file where the
                // dropdown items are replaced.
                bindPaymentType(viewState.paymentTypes, data.vehicleIdentifierPaymentType)
                bindPaymentReference(data.paymentReference)
                bindEmail(data.email)
                bindPeriod(data)

                // The view switches to content only after every field has been bound.
                binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }

            is ScheduleVehicleInspectionViewState.SearchRequested -> {
                // While navigation is blocked, the request is dropped rather than queued.
                if (isNavigationBlocked()) return
                with(viewState) {
                    // Each field id maps to its own search destination. The destination is built
                    // from the search items of that field's type, from clickId so the result can
                    // be routed back, and from this screen's toolbar color. Any other id gives
                    // null, so nothing is navigated.
                    val action = when (clickId) {
                        layoutBinding.tibContract.id -> VVAutocompleteSearchDirections.toContractSearch(
                            ContractSearchData(searchItems.ofType(Contract::class.java), clickId, getToolbarColor())
                        )

                        layoutBinding.tibPaymentReference.id -> VVAutocompleteSearchDirections.toPaymentReferenceSearch(
                            PaymentReferenceSearchData(searchItems.ofType(PaymentReference::class.java), clickId, getToolbarColor())
                        )

                        layoutBinding.tibAssociatedUser.id -> VVAutocompleteSearchDirections.toEmailSearch(
                            EmailSearchData(searchItems.ofType(Email::class.java), clickId, getToolbarColor())
                        )

                        else -> null
                    }
                    action?.let { navigate(it) }
                }
            }

            is ScheduleVehicleInspectionViewState.ItemSelected -> {
                with(viewState) {
                    // Apply the picked item to the field whose click opened the search
                    val result = searchResult.selectedItem.listener
                    val clickId = searchResult.clickId
                    // Each cast requires the result to match the type of the field that clickId
                    // names; otherwise a ClassCastException is thrown.
                    when {
                        clickId == layoutBinding.tibContract.id -> {
                            bindContract(result as Contract)
                        }
                        clickId == layoutBinding.tibPaymentReference.id -> {
                            bindPaymentReference(result as PaymentReference)
                        }
                        clickId == layoutBinding.tibAssociatedUser.id -> {
                            bindEmail(result as Email)
                        }
                    }
                    // Passing null keeps the current dropdown items. Only the shown payment type
                    // text is rewritten from the state's data, after whichever field was set
                    // above.
                    bindPaymentType(null, viewState.data.vehicleIdentifierPaymentType)
                }
            }
        }
    }

    /**
     * Each text change becomes a pair of the selected start and end dates. Both dates must already
     * be set, because the !! throws if either is null.
     */
    override fun periodChanges() =
        layoutBinding.tibPeriod.textChangesConnectable.map {
            Pair(layoutBinding.tibPeriod.selectedStartDate!!, layoutBinding.tibPeriod.selectedEndDate!!)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutBinding.tiVehicleIdentifierPaymentType.setForceClearTextOnSetAdapter(false)

        // When there is no fragment manager, the call is skipped and the period field gets none.
        fragmentManager?.let { layoutBinding.tibPeriod.setFragmentManager(it) }
    }

    /**
     * Limits the selectable range to the default period and then selects the data's dates. For the
     * default period the dates stay selected but the text is blanked, so an unfiltered period
     * shows an empty field. Any other period is displayed through showPeriod.
     */
    private fun bindPeriod(data: ContractFilterData) = with(layoutBinding.tibPeriod) {
        setMinDate(ContractFilterData.defaultStartDate.toDate())
        setMaxDate(ContractFilterData.defaultEndDate.toDate())
        val startDate = data.startDate.toDate()
        val endDate = data.endDate.toDate()
        layoutBinding.tibPeriod.setSelectedStartDate(startDate)
        layoutBinding.tibPeriod.setSelectedEndDate(endDate)
        if (!data.isDefaultPeriod) {
            showPeriod(startDate, endDate)
        } else {
            setText("")
        }
    }

    /**
     * A null contract clears the field text; bindEmail and bindPaymentReference below behave the
     * same way.
     */
    private fun bindContract(contract: Contract?) {
        layoutBinding.tibContract.text = contract?.name
    }

    private fun bindEmail(email: Email?) {
        layoutBinding.tibAssociatedUser.text = email?.emailOrEmpty
    }

    private fun bindPaymentReference(paymentReference: PaymentReference?) {
        layoutBinding.tibPaymentReference.text = paymentReference?.numberOrEmpty
    }

    /**
     * Emits the field's own view id, which is the value that SearchRequested and ItemSelected
     * compare against clickId.
     */
    override fun contractClicks() = layoutBinding.tibContract.clicks().map { layoutBinding.tibContract.id }

    override fun paymentReferenceClicks() =
        layoutBinding.tibPaymentReference.clicks().map { layoutBinding.tibPaymentReference.id }

    override fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT

    /**
     * The cast assumes every dropdown item is a VehicleIdentifierPaymentType, as the list passed
     * through bindPaymentType is.
     */
    override fun vehiclePaymentTypeChanges() =
        layoutBinding.tiVehicleIdentifierPaymentType.selectedItemChangesConnectable.map {
            it.item as VehicleIdentifierPaymentType
        }

    /**
     * A null list leaves the dropdown items unchanged. The shown text is always set, and a null
     * current type clears it.
     */
    private fun bindPaymentType(
        paymentTypeList: List<VehicleIdentifierPaymentType>?,
        currentPaymentType: VehicleIdentifierPaymentType?
    ) {
        paymentTypeList?.let {
            layoutBinding.tiVehicleIdentifierPaymentType.setItems(requireContext(), it)
        }
        layoutBinding.tiVehicleIdentifierPaymentType.text = currentPaymentType?.description
    }

    override fun emailClicks() =
        layoutBinding.tibAssociatedUser.clicks().map { layoutBinding.tibAssociatedUser.id }
}
