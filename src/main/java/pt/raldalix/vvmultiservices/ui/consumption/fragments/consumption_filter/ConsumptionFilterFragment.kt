/*
 * Builds the consumption filter form and reports the user's edits through the
 * ConsumptionFilterView streams. The presenter's view states come in through renderViewState. A
 * Content state fills the period, service, vehicle, contract, payment method and status fields and
 * switches the state view to content. A SearchContract state may open a contract search dialog. A
 * ContractSelected state updates the contract text and re-applies the current selections to the
 * other fields without replacing their lists. The view id sent on a contract click comes back in
 * these states, and it decides which field they apply to.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.Date

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model.ConsumptionFilterData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragment
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

import datetime.portugalZoneId
import datetime.toDate
import datetime.toDefaultZoneDate

import views.ConsumptionFilterView

import databinding.ConsumptionFilterBinding

import wi.o_2

import zi.n_2

import event.ValueEvent

class ConsumptionFilterFragment :
        FilterFragment<ConsumptionFilterView, AddAssociatedUserViewState, ScheduleVehicleInspectionViewState, ConsumptionFilterBinding, ConsumptionFilterData>(),
        ConsumptionFilterView {

    /**
     * Each extractor casts the event's value to one concrete type, so a value of another type
     * throws ClassCastException.
     */
    companion object {
        private val VehicleIdentifierExtractor = n_2<ValueEvent<Any>, VehicleIdentifier> { it.value as VehicleIdentifier }
        private val ServiceExtractor = n_2<ValueEvent<Any>, ConsumptionFilterData.Service> { it.value as ConsumptionFilterData.Service }
        private val StatusExtractor = n_2<ValueEvent<Any>, ConsumptionFilterData.Status> { it.value as ConsumptionFilterData.Status }
        private val PaymentMethodExtractor = n_2<ValueEvent<Any>, ConsumptionFilterData.MethodPayment> { it.value as ConsumptionFilterData.MethodPayment }
    }

    override fun createBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup): ConsumptionFilterBinding {
        return ConsumptionFilterBinding.inflate(layoutInflater, rootViewGroup)
    }

    override fun provideToolbarColor() = Toolbar.GREEN_GRADIENT

    /**
     * A non-null list replaces the dropdown's items, and null keeps the current items so that only
     * the text is refreshed. With no service selected, the field shows the "all" string.
     */
    private fun bindService(data: List<ConsumptionFilterData.Service>?, service: ConsumptionFilterData.Service?) {
        if (data != null) {
            layoutBinding.tiService.setAdapterItems(requireContext(), data)
        }
        layoutBinding.tiService.setText(service?.description ?: getString(R.string.all))
    }

    /**
     * Works like bindService, showing the vehicle's displayName or "all".
     */
    private fun bindVehicle(data: List<VehicleIdentifier>?, vehicleIdentifier: VehicleIdentifier?) {
        if (data != null) {
            layoutBinding.tiVehicleUser.setAdapterItems(requireContext(), data)
        }
        layoutBinding.tiVehicleUser.setText(vehicleIdentifier?.displayName ?: getString(R.string.all))
    }

    /**
     * Works like bindService, showing the status label or "all".
     */
    private fun bindStatus(data: List<ConsumptionFilterData.Status>?, status: ConsumptionFilterData.Status?) {
        if (data != null) {
            layoutBinding.tiStatus.setAdapterItems(requireContext(), data)
        }
        layoutBinding.tiStatus.setText(status?.label ?: getString(R.string.all))
    }

    /**
     * The picker's min and max bounds come from the default dates converted with
     * toDefaultZoneDate. The selected dates are converted in the Portugal zone instead.
     */
    private fun bindPeriod(data: ConsumptionFilterData) {
        layoutBinding.tibPeriod.minDate = ConsumptionFilterData.defaultStartDate.toDefaultZoneDate()
        layoutBinding.tibPeriod.maxDate = ConsumptionFilterData.defaultEndDate.toDefaultZoneDate()

        val startDate = data.startDate.toDate(portugalZoneId)
        val endDate = data.endDate.toDate(portugalZoneId)

        layoutBinding.tibPeriod.selectedStartDate = startDate
        layoutBinding.tibPeriod.selectedEndDate = endDate

        // A non-default range is drawn with selectRange. On the default range the text is emptied,
        // so the field shows no range even though both selected dates are set.
        if (!data.hasDefaultDates) {
            layoutBinding.tibPeriod.selectRange(startDate, endDate)
        } else {
            layoutBinding.tibPeriod.text = ""
        }
    }

    /**
     * Works like bindService, showing the payment method label or "all".
     */
    private fun bindPaymentMethod(data: List<ConsumptionFilterData.MethodPayment>?, method: ConsumptionFilterData.MethodPayment?) {
        if (data != null) {
            layoutBinding.tiPaymentMethod.setAdapterItems(requireContext(), data)
        }
        layoutBinding.tiPaymentMethod.setText(method?.label ?: getString(R.string.all))
    }

    private fun bindContract(contract: Contract?) {
        // A null contract sets null text on the field.
        layoutBinding.tibContract.text = contract?.name
    }

    override fun renderViewState(viewState: ScheduleVehicleInspectionViewState) {
        // The base class renders the state first, and the branches below only add the
        // filter-specific handling.
        super.renderViewState(viewState)

        if (viewState is ScheduleVehicleInspectionViewState.Content) {
            bindPeriod(viewState.data)
            bindService(viewState.services, viewState.data.service)
            bindVehicle(viewState.vehicles, viewState.data.vehicleIdentifier)
            bindContract(viewState.data.contract)
            bindPaymentMethod(viewState.paymentMethods, viewState.data.methodPayment)
            bindStatus(viewState.statuses, viewState.data.status)

            binding.stateView.setViewState(MultiStateView.ViewState.CONTENT)

        } else if (viewState is ScheduleVehicleInspectionViewState.SearchContract) {
            // No dialog is opened while isActive is true.
            if (!isActive) {
                // Only the contract field's id leads to a search dialog, seeded with the current
                // contract. Any other view id gives null, and nothing is shown.
                val initialDataError = if (viewState.viewId == layoutBinding.tibContract.id) {
                    AddAssociatedUserPresenter.create(ContractSearchData(viewState.data.getValue(Contract::class.java), viewState.viewId, provideToolbarColor()))
                } else {
                    null
                }
                initialDataError?.let { showDialog(it) }
            }
        } else if (viewState is ScheduleVehicleInspectionViewState.ContractSelected) {
            // The result pairs the id of the view that started the search with the chosen
            // selection.
            val (identifier, selection) = viewState.result

            // Only a selection made for the contract field updates the contract
            if (identifier == layoutBinding.tibContract.id) {
                // The selection's item is cast to Contract, so any other item type throws here.
                val contract = selection.item as Contract
                bindContract(contract)
            }

            // The null lists keep the existing adapter items, and only the texts are re-applied
            // from the current filter data.
            bindService(null, viewState.data.service)
            bindVehicle(null, viewState.data.vehicleIdentifier)
            bindPaymentMethod(null, viewState.data.methodPayment)
            bindStatus(null, viewState.data.status)
        }
    }

    override fun periodChanges(): o_2<Pair<Date, Date>> {
        // Both selected dates are read with !!, so they must already be set when the period text
        // changes. bindPeriod sets them on every Content render.
        return layoutBinding.tibPeriod.textChangesConnectable.f0 { Pair(layoutBinding.tibPeriod.selectedStartDate!!, layoutBinding.tibPeriod.selectedEndDate!!) }
    }

    override fun contractFilterChanges(): o_2<Int> {
        // Each click emits the contract field's view id, the same id that the SearchContract and
        // ContractSelected branches compare against.
        return layoutBinding.tibContract.clicks.f0 { layoutBinding.tibContract.id }
    }

    override fun serviceSelections(): o_2<ConsumptionFilterData.Service> {
        // Each selection event is turned into a Service by ServiceExtractor.
        return layoutBinding.tiService.selectedItemChangesConnectable.f0(ServiceExtractor)
    }

    override fun vehicleSelections(): o_2<VehicleIdentifier> {
        return layoutBinding.tiVehicleUser.selectedItemChangesConnectable.f0(VehicleIdentifierExtractor)
    }

    override fun statusSelections(): o_2<ConsumptionFilterData.Status> {
        return layoutBinding.tiStatus.selectedItemChangesConnectable.f0(StatusExtractor)
    }

    override fun paymentMethodSelections(): o_2<ConsumptionFilterData.MethodPayment> {
        return layoutBinding.tiPaymentMethod.selectedItemChangesConnectable.f0(PaymentMethodExtractor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The period picker gets the fragment manager only when it is non-null; otherwise its
        // fragmentManager is left unset.
        fragmentManager?.let { layoutBinding.tibPeriod.fragmentManager = it }

        // The flag is set to false on all four dropdowns once the view is created.
        layoutBinding.tiService.forceClearTextOnSetAdapter = false
        layoutBinding.tiVehicleUser.forceClearTextOnSetAdapter = false
        layoutBinding.tiPaymentMethod.forceClearTextOnSetAdapter = false
        layoutBinding.tiStatus.forceClearTextOnSetAdapter = false
    }
}
