/*
 * Renders an associated-user filter screen with five fields: three text buttons that open search
 * screens and two dropdown lists. renderViewState handles three view states. Loaded fills every
 * field and shows the content. SearchRequested opens the search screen that matches the clicked
 * field's view id. SearchResultSelected writes the chosen item back into the field that started
 * the search. The streams at the end turn button clicks into that same view id and dropdown picks
 * into typed items, which is what both view-id branches match on.
 */
package pt.raldalix.vvmultiservices.ui.associated_user_filter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.AssociatedUserFilterBinding
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUserStatus
import pt.raldalix.vvmultiservices.ui.associated_user_filter.model.AssociatedUserFilterData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.AssociatedUserSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentReferenceSearchData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType
import views.AssociatedUserFilterView
import wi.o_2

class AssociatedUserFilterFragment : FilterFragment<AssociatedUserFilterView, AssociatedUserFilterPresenter, AssociatedUserFilterViewState, AssociatedUserFilterBinding, AssociatedUserFilterData>(), AssociatedUserFilterView {

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT

    override fun renderViewState(viewState: AssociatedUserFilterViewState) {
        // The base class sees every state first; the branches below only add the filter-specific
        // rendering.
        super.renderViewState(viewState)

        when (viewState) {
            is AssociatedUserFilterViewState.Loaded -> {
                viewState.filterData.let {
                    setAssociatedUser(it.associatedUser)
                    setContract(it.contract)
                    setAssociatedUserStatus(viewState.associatedUserStatuses, it.associatedUserStatus)
                    setVehicleIdentifierPaymentType(viewState.vehicleIdentifierPaymentTypes, it.vehicleIdentifierPaymentType)
                    setPaymentReference(it.paymentReference)
                }
                // The content view is shown only after all five fields hold their values, so the
                // fields are never visible half-filled.
                binding2.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }

            is AssociatedUserFilterViewState.SearchRequested -> {
                // A request that arrives while isTransitioning() is true is dropped, so a tap
                // during a screen change does not start a second navigation.
                if (isTransitioning()) return

                // Each branch passes the item of that type currently stored in viewState.state,
                // plus the viewId, so the result can be routed back to the same field. An id that
                // matches no search field returns without navigating.
                val navDirection = when (viewState.viewId) {
                    layoutBinding.tibAssociatedUser.id -> SearchNavigator.toAssociatedUserSearch(
                        AssociatedUserSearchData(
                            associatedUser = viewState.state.get(AssociatedUser::class.java),
                            viewId = viewState.viewId,
                            toolbarColor = toolbarColor
                        )
                    )
                    layoutBinding.tibContract.id -> SearchNavigator.toContractSearch(
                        ContractSearchData(
                            contract = viewState.state.get(Contract::class.java),
                            viewId = viewState.viewId,
                            toolbarColor = toolbarColor
                        )
                    )
                    layoutBinding.tibPaymentReference.id -> SearchNavigator.toPaymentReferenceSearch(
                        PaymentReferenceSearchData(
                            paymentReference = viewState.state.get(PaymentReference::class.java),
                            viewId = viewState.viewId,
                            toolbarColor = toolbarColor
                        )
                    )
                    else -> return
                }
                navigateTo(navDirection)
            }

            is AssociatedUserFilterViewState.SearchResultSelected -> {
                // The item is cast to the type of the field whose id came back. A result routed to
                // the wrong field id would throw ClassCastException.
                val searchResult = viewState.result.item.listener
                // The id of the field that started the search decides the type of the selected item
                when (viewState.result.viewId) {
                    layoutBinding.tibAssociatedUser.id -> setAssociatedUser(searchResult as AssociatedUser)
                    layoutBinding.tibContract.id -> setContract(searchResult as Contract)
                    layoutBinding.tibPaymentReference.id -> setPaymentReference(searchResult as PaymentReference)
                }
                // Passing null lists leaves both dropdowns' items as they are and only restores
                // their texts from filterData. For example, after picking a contract, the
                // previously chosen status label is written back.
                setAssociatedUserStatus(null, viewState.filterData.associatedUserStatus)
                setVehicleIdentifierPaymentType(null, viewState.filterData.vehicleIdentifierPaymentType)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both dropdowns get setItems before setText on each Loaded state. The flag is turned off
        // here for them, and left alone for the search buttons.
        layoutBinding.tiAssociatedUserStatus.forceClearTextOnSetAdapter = false
        layoutBinding.tiVehicleIdentifierPaymentType.forceClearTextOnSetAdapter = false
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup
    ): AssociatedUserFilterBinding =
        AssociatedUserFilterBinding.inflate(layoutInflater, rootViewGroup)

    private fun setAssociatedUser(associatedUser: AssociatedUser?) {
        // A null user writes null text, which is how a cleared filter shows up.
        layoutBinding.tibAssociatedUser.setText(associatedUser?.contactLabel)
    }

    private fun setContract(contract: Contract?) {
        layoutBinding.tibContract.setText(contract?.name)
    }

    /**
     * A null list means "keep the current items". Only Loaded supplies a list, and the label is
     * set afterwards either way.
     */
    private fun setAssociatedUserStatus(associatedUserStatuses: List<AssociatedUserStatus>?, associatedUserStatus: AssociatedUserStatus?) {
        associatedUserStatuses?.let {
            layoutBinding.tiAssociatedUserStatus.setItems(requireContext(), it)
        }
        layoutBinding.tiAssociatedUserStatus.setText(associatedUserStatus?.label)
    }

    private fun setVehicleIdentifierPaymentType(vehicleIdentifierPaymentTypes: List<VehicleIdentifierPaymentType>?, vehicleIdentifierPaymentType: VehicleIdentifierPaymentType?) {
        vehicleIdentifierPaymentTypes?.let { layoutBinding.tiVehicleIdentifierPaymentType.setItems(requireContext(), it) }
        layoutBinding.tiVehicleIdentifierPaymentType.setText(vehicleIdentifierPaymentType?.description)
    }

    private fun setPaymentReference(paymentReference: PaymentReference?) {
        // numberOrEmpty is used here, unlike the other fields, which pass a nullable label.
        layoutBinding.tibPaymentReference.setText(paymentReference?.numberOrEmpty)
    }

    /**
     * Each click emits the button's own view id, which SearchRequested compares against the
     * layoutBinding ids.
     */
    override fun associatedUserIdChanges(): o_2<Int> = layoutBinding.tibAssociatedUser.clicks().f0 { layoutBinding.tibAssociatedUser.id }

    override fun contractFilterIdChanges(): o_2<Int> = layoutBinding.tibContract.clicks().f0 { layoutBinding.tibContract.id }

    override fun paymentReferenceIdChanges(): o_2<Int> = layoutBinding.tibPaymentReference.clicks().f0 { layoutBinding.tibPaymentReference.id }

    /**
     * The cast holds as long as the dropdown's items come only from the associatedUserStatuses
     * list given to setItems.
     */
    override fun associatedUserStatusChanges(): o_2<AssociatedUserStatus> =
        layoutBinding.tiAssociatedUserStatus.selectedItemChangesConnectable
            .f0 { it.item as AssociatedUserStatus }

    /**
     * Same pattern as the status dropdown: items come from vehicleIdentifierPaymentTypes, so each
     * selection is cast back to that type.
     */
    override fun vehicleIdentifierPaymentTypeChanges(): o_2<VehicleIdentifierPaymentType> =
        layoutBinding.tiVehicleIdentifierPaymentType.selectedItemChangesConnectable
            .f0 { it.item as VehicleIdentifierPaymentType }
}
