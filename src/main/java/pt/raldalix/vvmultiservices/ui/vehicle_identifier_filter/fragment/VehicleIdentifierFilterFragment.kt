/*
 * Filter screen that draws presenter view states and exposes the user's clicks and selections as
 * streams. The Loaded state fills every field and dropdown list and then shows the content. The
 * Navigate state opens a search screen for the text field that was tapped. The Selected state
 * writes the chosen search result into the field that started that search. The three filter click
 * streams emit the tapped field's view id, and that same id comes back as viewId in Navigate and
 * Selected, which is how one render method tells the fields apart. The four dropdown streams turn
 * selection events into typed values through the mapper classes.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentReferenceSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleIdentifierSearchData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierClassType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierModalityType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierTagType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.model.VehicleIdentifierFilterData
import filterview.FilterView
import databinding.VehicleIdentifierFilterLayoutBinding
import reactive.Observable

class VehicleIdentifierFilterFragment :
        FilterFragment<FilterView, FilterPresenter, ScheduleVehicleInspectionViewState, VehicleIdentifierFilterLayoutBinding, VehicleIdentifierFilterData>(), FilterView {

    override fun createBinding(
            layoutInflater: LayoutInflater,
            rootViewGroup: ViewGroup
    ): VehicleIdentifierFilterLayoutBinding = VehicleIdentifierFilterLayoutBinding.inflate(layoutInflater, rootViewGroup)

    /**
     * The same color is also put into each search data object below, so the search screens it
     * opens use this toolbar color as well.
     */
    override fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT

    override fun renderViewState(viewState: ScheduleVehicleInspectionViewState) {
        // The base class's rendering runs first, before the state-specific branches below.
        super.renderViewState(viewState)

        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loaded -> {
                // Inside run, the selected values (vehicleIdentifier, contract, tagType and so on)
                // come from filterData, while the dropdown item lists come from viewState itself.
                viewState.filterData.run {
                    bindVehicleIdentifier(vehicleIdentifier)
                    bindContract(contract)
                    bindTagType(viewState.tagTypes, tagType)
                    bindModalityType(viewState.modalityTypes, modalityType)
                    bindPaymentType(viewState.paymentTypes, paymentType)
                    bindPaymentReference(paymentReference)
                    bindClassType(viewState.classTypes, classType)
                }
                // Content is shown only after all seven fields have been bound.
                parentBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is ScheduleVehicleInspectionViewState.Navigate -> {
                // After the fragment's state is saved, fragment transactions can fail, so the
                // event is dropped here and nothing retries it later.
                if (!isStateSaved) {
                    // The id emitted by the click streams picks the destination and is also stored
                    // as vvAutoCompleteViewId. For example, a tap on tibContract emits
                    // tibContract.id, which selects toContract with the input taken from
                    // searchData.getInput(Contract::class.java).
                    val directions = when (viewState.viewId) {
                        binding.tibVehicleIdentifier.id -> VehicleIdentifierFilterFragmentDirections.toVehicleIdentifier(
                                VehicleIdentifierSearchData(
                                        input = viewState.searchData.getInput(
                                                VehicleIdentifier::class.java
                                        ),
                                        vvAutoCompleteViewId = viewState.viewId,
                                        toolbarColor = getToolbarColor()
                                )
                        )
                        binding.tibContract.id -> VehicleIdentifierFilterFragmentDirections.toContract(
                                ContractSearchData(
                                        input = viewState.searchData.getInput(
                                                Contract::class.java
                                        ),
                                        vvAutoCompleteViewId = viewState.viewId,
                                        toolbarColor = getToolbarColor()
                                )
                        )
                        binding.tibPaymentReference.id -> VehicleIdentifierFilterFragmentDirections.toPaymentReference(
                                PaymentReferenceSearchData(
                                        input = viewState.searchData.getInput(
                                                PaymentReference::class.java
                                        ),
                                        vvAutoCompleteViewId = viewState.viewId,
                                        toolbarColor = getToolbarColor()
                                )
                        )
                        else -> null
                    }
                    // An id that matches none of the three fields gives null, so nothing happens.
                    directions?.let { navigate(it) }
                }
            }
            is ScheduleVehicleInspectionViewState.Selected -> {
                // The id of the field that opened the search decides where the result goes
                when (viewState.searchResult.viewId) {
                    // The cast must match the type of the field, or it throws ClassCastException.
                    // A viewId that matches no branch binds no text field here.
                    binding.tibVehicleIdentifier.id -> {
                        bindVehicleIdentifier(
                                viewState.searchResult.selection.listener as VehicleIdentifier
                        )
                    }
                    binding.tibContract.id -> {
                        bindContract(viewState.searchResult.selection.listener as Contract)
                    }
                    binding.tibPaymentReference.id -> {
                        bindPaymentReference(
                                viewState.searchResult.selection.listener as PaymentReference
                        )
                    }
                }

                // Passing null lists leaves each dropdown's current items in place; only the shown
                // text is set again from filterData.
                bindTagType(null, viewState.filterData.tagType)
                bindModalityType(null, viewState.filterData.modalityType)
                bindPaymentType(null, viewState.filterData.paymentType)
                bindClassType(null, viewState.filterData.classType)
            }
        }
    }

    /**
     * These four dropdowns are the same ones whose adapters the bind methods replace through
     * setAdapterItems.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tiVehicleIdentifierTagType.setForceClearTextOnSetAdapter(false)
        binding.tiVehicleIdentifierModalityType.setForceClearTextOnSetAdapter(false)
        binding.tiVehicleIdentifierPaymentType.setForceClearTextOnSetAdapter(false)
        binding.tiVehicleIdentifierClassType.setForceClearTextOnSetAdapter(false)
    }

    /**
     * Each click value is thrown away and replaced by the field's own view id. Renderer code later
     * uses that id to choose a search destination and to route the result.
     */
    override fun paymentReferenceFilterChanges(): Observable<Int> =
            binding.tibPaymentReference.getOnFilterTypeClickSubject().map { binding.tibPaymentReference.id }

    override fun vehicleIdentifierFilterChanges(): Observable<Int> =
            binding.tibVehicleIdentifier.getOnFilterTypeClickSubject().map { binding.tibVehicleIdentifier.id }

    override fun contractFilterChanges(): Observable<Int> =
            binding.tibContract.getOnFilterTypeClickSubject().map { binding.tibContract.id }

    /**
     * Each selection goes through a new mapper instance. If the dropdown holds an item of another
     * type, the cast inside map throws.
     */
    override fun tagTypeChanges(): Observable<VehicleIdentifierTagType> =
            binding.tiVehicleIdentifierTagType.getSelectedItemChangesConnectable()
                    .map(TagTypeSelectionMapper())

    override fun modalityTypeChanges(): Observable<VehicleIdentifierModalityType> =
            binding.tiVehicleIdentifierModalityType.getSelectedItemChangesConnectable()
                    .map(ModalityTypeSelectionMapper())

    override fun paymentTypeChanges(): Observable<VehicleIdentifierPaymentType> =
            binding.tiVehicleIdentifierPaymentType.getSelectedItemChangesConnectable()
                    .map(PaymentTypeSelectionMapper())

    override fun classTypeChanges(): Observable<VehicleIdentifierClassType> =
            binding.tiVehicleIdentifierClassType.getSelectedItemChangesConnectable()
                    .map(ClassTypeSelectionMapper())

    /**
     * A null list skips setAdapterItems and keeps the existing items. The text is always set, and
     * a null classType passes null. Example: the Selected state calls this with null and
     * filterData.classType, so only the text changes.
     */
    private fun bindClassType(
            providers: List<VehicleIdentifierClassType>?,
            classType: VehicleIdentifierClassType?
    ) {
        providers?.let {
            binding.tiVehicleIdentifierClassType.setAdapterItems(requireContext(), it)
        }
        binding.tiVehicleIdentifierClassType.setText(classType?.description)
    }

    /**
     * Follows the same pattern as bindClassType: the items are replaced only when the list is
     * non-null, and the text comes from description, or is null.
     */
    private fun bindTagType(
            providers: List<VehicleIdentifierTagType>?,
            tagType: VehicleIdentifierTagType?
    ) {
        providers?.let {
            binding.tiVehicleIdentifierTagType.setAdapterItems(requireContext(), it)
        }
        binding.tiVehicleIdentifierTagType.setText(tagType?.description)
    }

    /**
     * Follows the same pattern as bindClassType: the items are replaced only when the list is
     * non-null, and the text comes from description, or is null.
     */
    private fun bindModalityType(
            providers: List<VehicleIdentifierModalityType>?,
            modalityType: VehicleIdentifierModalityType?
    ) {
        providers?.let {
            binding.tiVehicleIdentifierModalityType.setAdapterItems(requireContext(), it)
        }
        binding.tiVehicleIdentifierModalityType.setText(modalityType?.description)
    }


    /**
     * Follows the same pattern as bindClassType: the items are replaced only when the list is
     * non-null, and the text comes from description, or is null.
     */
    private fun bindPaymentType(
            providers: List<VehicleIdentifierPaymentType>?,
            paymentType: VehicleIdentifierPaymentType?
    ) {
        providers?.let {
            binding.tiVehicleIdentifierPaymentType.setAdapterItems(requireContext(), it)
        }
        binding.tiVehicleIdentifierPaymentType.setText(paymentType?.description)
    }

    /**
     * Shows the result of buildTitle, or passes null when there is no vehicle identifier.
     */
    private fun bindVehicleIdentifier(vehicleIdentifier: VehicleIdentifier?) {
        binding.tibVehicleIdentifier.setText(vehicleIdentifier?.buildTitle())
    }

    private fun bindContract(contract: Contract?) {
        // A null contract passes null as the text.
        binding.tibContract.setText(contract?.name)
    }

    private fun bindPaymentReference(paymentReference: PaymentReference?) {
        // A null reference passes null, while a non-null reference passes whatever
        // getNumberOrEmpty returns.
        binding.tibPaymentReference.setText(paymentReference?.getNumberOrEmpty())
    }
}
