/*
 * Presenter for the extract filter form. startInitialLoading reads the local contract list from
 * DataSource.database and keeps it for later. After that, user input becomes view states:
 * autocomplete picks, contract field clicks and date range picks. Each change to the filter goes
 * through setFilterData, so the states built afterwards read the updated filterData.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter

import datasource.DataSource
import datetime.toLocalDate
import extensions.filterType
import extensions.toEpochMillis
import extensions.toLocalDateTime
import extractfilter.ExtractFilterViewState
import extractfilter.UserFormValidator
import pg.o_2
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.filter.models.ExtractFilterData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragmentPresenter
import java.time.LocalTime
import java.util.Date

class ExtractFilterFragmentPresenter(
        private val contractInteractor: ContractInteractor) :
        FilterFragmentPresenter<UserFormValidator, ExtractFilterViewState, ExtractFilterData>() {

    /**
     * This is set only in mapContractsLoaded. getClearFilterState and mapContractSelected read it,
     * so they need the contract load to have run first. Before then, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contractList: List<Contract>

    override fun mapAutoCompleteResult(vvAutocompleteSearchResult: VVAutocompleteSearchResult<*>): o_2<ExtractFilterViewState> {
        // Only a Contract found in the selected item's listener changes the filter. Any other type
        // leaves filterData unchanged.
        val selected = vvAutocompleteSearchResult.selectedItem.listener
        if (selected is Contract) {
            setFilterData(filterData.copy(contract = selected))
        }
        // This is built after the update, so the state carries the newly picked contract.
        return o_2.d0(ExtractFilterViewState.AutocompleteResult(vvAutocompleteSearchResult, filterData))
    }

    override fun getClearFilterState(): o_2<ExtractFilterViewState> {
        // Clearing resets every field to the ExtractFilterData defaults. The cached contracts are
        // sent again with the empty filter, so the picker keeps its list without a reload.
        setFilterData(ExtractFilterData())
        return o_2.d0(ExtractFilterViewState.ContractsLoaded(contractList, filterData))
    }

    /**
     * The contract field click supplies an Int item for mapContractSelected. The date range intent
     * supplies a pair of dates for mapDateRangeSelected.
     */
    override fun getAdditionalIntents() =
            listOf(
                    intent(UserFormValidator::contractFieldClickIntent)
                            .f0(this::mapContractSelected),
                    intent(UserFormValidator::dateRangeSelectedIntent)
                            .f0(this::mapDateRangeSelected))
                    .map { it.k(ExtractFilterViewState::class.java) }

    override fun startInitialLoading(filterData: ExtractFilterData): o_2<ExtractFilterViewState> =
            contractInteractor
                    .getLocalContractList2(DataSource.database)
                    .s { mapContractsLoaded(it, filterData) }
                    .z()
                    .k(ExtractFilterViewState::class.java)

    override fun getViewStateFactory() = ExtractFilterViewState()

    // Keeps the loaded contracts for the contract picker and the clear-filter state.
    private fun mapContractsLoaded(list: List<Contract>, data: ExtractFilterData): ExtractFilterViewState {
        contractList = list
        return ExtractFilterViewState.ContractsLoaded(list, data)
    }

    /**
     * filterType keeps only the Contract entries of the cached list. The item index is passed on
     * as given, with no check against the list size.
     */
    private fun mapContractSelected(item: Int) = ExtractFilterViewState.ContractSelection(contractList.filterType(Contract::class.java), item)

    // The end date covers the whole last selected day.
    private fun mapDateRangeSelected(range: Pair<Date, Date>): ExtractFilterViewState {
        // The start keeps the picked time and both dates are stored as epoch
        // millis. An end picked at 09:00 becomes 23:59:59.999999999 of that day.
        setFilterData(
                filterData.copy(
                        startDate = range
                                .first
                                .toLocalDateTime()
                                .toEpochMillis(),
                        endDate = range
                                .second
                                .toLocalDate()
                                .atTime(LocalTime.MAX)
                                .toEpochMillis()))
        // The new dates reach the view through filterData, not through this state, which carries
        // no values.
        return ExtractFilterViewState
                .DateRangeUpdated
    }
}
