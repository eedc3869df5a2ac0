/*
 * Renders the extract filter screen by reacting to each view state. When filter data loads, it
 * fills the period and contract fields and switches the multi-state view to content. When the
 * contract field is clicked, it opens the contract search, and when a contract comes back, it
 * shows that contract's name. The period field is limited to the default bounds, and the default
 * range is still selected even though it is shown blank. The contract-click and date-range streams
 * are exposed through the ExtractFilterView overrides. The fragment manager is handed to the
 * period field once the view exists.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentExtractFilterBinding
import extractfilter.ExtractFilterView
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter.models.ExtractFilterData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragment
import utils.portugalZoneId
import utils.timestampToDate
import utils.timestampToDateOrNull
import wi.o_2

class ExtractFilterFragment : FilterFragment<ExtractFilterView, ExtractFilterPresenter, ExtractFilterViewState,
        FragmentExtractFilterBinding, ExtractFilterData>(), ExtractFilterView {

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.GREEN

    /**
     * Sets the picker bounds from the default range first, then selects the data's dates converted
     * in portugalZoneId. The dates are selected even when the text stays blank, so
     * observeDateRange can still read both of them.
     */
    private fun applyFilterData(data: ExtractFilterData) = with(layoutBinding.tibPeriod) {
        minDate = ExtractFilterData.DEFAULT_START_DATE.timestampToDateOrNull()
        maxDate = ExtractFilterData.DEFAULT_END_DATE.timestampToDateOrNull()

        val startDate = data.startDate.timestampToDate(portugalZoneId)
        val endDate = data.endDate.timestampToDate(portugalZoneId)

        selectedStartDate = startDate
        selectedEndDate = endDate

        // The default range is shown as an empty field
        if (!data.isDefaultRange) setDateRangeText(startDate, endDate)
        else setText("")
    }

    override fun renderViewState(viewState: ExtractFilterViewState) {
        // The base handling runs before the extract-specific states below.
        super.renderViewState(viewState)

        when (viewState) {
            is ExtractFilterViewState.FilterDataLoaded -> {
                applyFilterData(viewState.filterData)
                showContract(viewState.filterData.contract)

                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
            is ExtractFilterViewState.OpenContractSearch -> {

                // While hasDialogFragment is true, nothing is navigated, so a repeated state
                // cannot open the search a second time.
                if (hasDialogFragment) return

                // Navigation happens only when the requesting view id is the contract field's id.
                // Any other id gives null, and nothing happens.
                val direction = if (viewState.contractViewId == layoutBinding.tibContract.id) {
                    ContractSearchNavigator.actionToContractSearch(
                            ContractSearchData(
                                    viewState.clientParcel.getList(Contract::class.java),
                                    viewState.contractViewId,
                                    toolbarColor
                            )
                    )
                } else null

                if (direction != null) navigate(direction)
            }
            is ExtractFilterViewState.ContractSelected -> {
                val listener = viewState.result.selection.item
                val viewId = viewState.result.viewId
                // The result is applied only when it carries the contract field's id; a null or
                // different id is ignored. The cast expects the selected item to be a Contract.
                if (viewId != null && viewId == layoutBinding.tibContract.id) {
                    showContract(listener as Contract)
                }
            }
        }
    }

    /**
     * Built from the contract field's clicks and its id. OpenContractSearch and ContractSelected
     * compare against this same id.
     */
    override val contractViewId: o_2<Int>
        get() = layoutBinding.tibContract.clicks.f0 { layoutBinding.tibContract.id }

    override fun observeDateRange() =
            layoutBinding.tibPeriod.textChangesConnectable.f0 {
                // Both selected dates are read with !!, so this relies on them having been set, as
                // applyFilterData does, before any text change is emitted.
                layoutBinding.tibPeriod.selectedStartDate!! to layoutBinding.tibPeriod.selectedEndDate!!
            }

    override fun createBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup) =
            FragmentExtractFilterBinding.inflate(layoutInflater, rootViewGroup)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Runs after the base setup, once the view binding exists.
        attachFragmentManager()
    }

    /**
     * If fragmentManager is null, the period field's manager is left unset.
     */
    private fun attachFragmentManager() = fragmentManager?.let {
        layoutBinding.tibPeriod.fragmentManager = it
    }

    private fun showContract(contract: Contract?) {
        // A null contract sets the field text to null.
        layoutBinding.tibContract.text = contract?.name
    }
}
