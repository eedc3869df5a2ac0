/*
 * Holds the state of a filter screen where the user picks a contract and a date period for
 * extracts. At creation it starts collecting contracts into a state flow that begins as Loading
 * and becomes Error if the load throws. After that, every user action reads the current state,
 * asks it for a changed copy through one of its update methods, and writes the result back. The
 * screen only sees the read-only flow.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.domain.extension.getDateFromDaysBack
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalizeAll
import com.dorsafen.commons.core.presentation.toSelectableDates
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetContractsUseCase
import java.util.Calendar
import javax.inject.Inject
import kotlin.ranges.LongRange
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ExtractsFilterViewModel @Inject constructor(
    private val getContractsUseCase: GetContractsUseCase,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter
) : ViewModel() {

    private val _extractsFilterUiStateFlow: MutableStateFlow<ExtractsFilterUiState> =
        MutableStateFlow(ExtractsFilterUiState.Loading)
    val extractsFilterUiStateFlow: StateFlow<ExtractsFilterUiState>
        get() = _extractsFilterUiStateFlow

    init {
        getFilterData()
    }

    private fun updateState(state: ExtractsFilterUiState) {
        _extractsFilterUiStateFlow.value = state
    }

    private fun getCurrentState(): ExtractsFilterUiState {
        return _extractsFilterUiStateFlow.value
    }

    /**
     * Builds the picker's allowed range from two fresh Calendar instances: the date 180 days back
     * through today, inclusive because of the .. range.
     */
    fun getSelectableDates(): SelectableDates {
        val fromDate = Calendar.getInstance().getDateFromDaysBack(
            HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL
        )
        val todayDate = Calendar.getInstance().getDate()

        return (fromDate..todayDate).toSelectableDates()
    }

    /**
     * Formats as day and short month, capitalizes it, then drops one trailing dot if present,
     * since removeSuffix strips only a single occurrence.
     */
    fun formatDate(date: Long): String {
        return dateTimeFormatter.formatDate(date, "dd MMM")
            .capitalizeAll()
            .removeSuffix(CHAR_DOT)
    }

    private fun getFilterData() {
        viewModelScope.launch {
            getContractsUseCase.execute()
                .onStart {
                    updateState(ExtractsFilterUiState.Loading)
                }.catch {
                    updateState(ExtractsFilterUiState.Error)
                }.collect { result ->
                    updateState(
                        getCurrentState().updateContractsList(
                            contracts = result.items,
                            displaySearchBar = result.items.size >= MIN_VALUE_TO_SHOW_SEARCH
                        )
                    )
                }
        }
    }

    /**
     * A null id clears the selection and marks the contract as not valid.
     */
    fun updateSelectedContractId(contractId: Long?) {
        updateState(
            getCurrentState().updateSelectedContractId(
                contractId = contractId,
                isValidContract = contractId != null
            )
        )
    }

    /**
     * As with the contract, a null range marks the period as not valid.
     */
    fun updateSelectedPeriod(range: LongRange?) {
        updateState(
            getCurrentState().updateSelectedPeriodRange(
                periodRange = range,
                isValidPeriod = range != null
            )
        )
    }

    fun filterContracts(searchQuery: String) {
        // Splits on single spaces and drops blank pieces, so "12  34" yields "12" and "34". An
        // empty query keeps every contract, because all on an empty list is true.
        val query = searchQuery.split(SPACE).filter { it.isNotBlank() }

        updateState(
            getCurrentState().updateFilteredContractsList(
                contracts = (getCurrentState() as ExtractsFilterUiState.Data).contracts.filter { contract ->
                    query.all { contract.contractId.toString().contains(it, ignoreCase = true) }
                }
            )
        )
    }

    /**
     * These four actions delegate to the state method of the same name and store its result.
     */
    fun applyFilters() {
        updateState(getCurrentState().applyFilters())
    }

    fun clearFilters() {
        updateState(getCurrentState().clearFilters())
    }

    fun updatePreAppliedFilters(filters: ExtractsFilterConfigurationModel) {
        updateState(getCurrentState().updatePreAppliedFilters(filters))
    }

    fun validateChanges() {
        updateState(getCurrentState().validateChanges())
    }

    companion object {
        private const val HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL = 180
        private const val CHAR_DOT = "."
        private const val SPACE = " "
        private const val MIN_VALUE_TO_SHOW_SEARCH = 10
    }
}
