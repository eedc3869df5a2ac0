/*
 * Holds the parking history filter screen state in one StateFlow, which starts as a default Data
 * state and gains the license plate list loaded once at creation. Each public update method reads
 * the current state, asks it for a new state through one of its own update methods, and writes the
 * result back. The state type applies the filter rules; this class only passes the inputs along
 * and publishes the result. Date formatting and the selectable date bounds are computed on demand
 * and never touch the state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.domain.extension.getDateFromDaysBack
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.presentation.toSelectableDates
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetLicensePlatesUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.model.TransactionTypeFilterUiMapper
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.ranges.LongRange
import timber.log.Timber

/**
 * Number of days back from today where the selectable date range begins.
 */
private const val HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL = 180
/**
 * For example, 10 or more plates show the vehicle search bar and 9 hide it.
 */
const val VEHICLES_SEARCH_BAR_THRESHOLD = 10

internal class ParkingHistoryFilterViewModel @Inject constructor(
    private val getLicensePlatesUseCase: GetLicensePlatesUseCase,
    private val transactionTypeFilterUiMapper: TransactionTypeFilterUiMapper,
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) : ViewModel() {

    /**
     * Starts as a default Data state so collectors have a value before any plates arrive.
     */
    private val _historyFilterUiState =
        MutableStateFlow<ParkingHistoryFilterUiState>(ParkingHistoryFilterUiState.Data())
    val historyFilterUiState: StateFlow<ParkingHistoryFilterUiState> = _historyFilterUiState.asStateFlow()

    init {
        // Loading starts at construction, so no caller has to trigger it.
        getVehicles()
    }

    private fun getVehicles() {
        viewModelScope.launch {
            getLicensePlatesUseCase.execute()
                .catch {
                    updateState(getCurrentState().updateErrorState(it))
                    Timber.e(it)
                }
                .collect { licensePlates ->
                    updateState(
                        getCurrentState().updateVehiclesList(
                            vehicles = licensePlates,
                            showSearchBar = licensePlates.size >= VEHICLES_SEARCH_BAR_THRESHOLD
                        )
                    )
                }
        }
    }

    // Selectable range runs from HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL days back up to today.
    fun getSelectableDates(): SelectableDates {
        // A new Calendar is created on each call, so the bounds move with the current day.
        val fromDate = Calendar.getInstance()
            .getDateFromDaysBack(days = HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL)
        val toDate = Calendar.getInstance().getDate()
        return (fromDate..toDate).toSelectableDates()
    }

    fun isFilterAdded() = getCurrentState().isFilterAdded()

    fun updatePreAppliedFilters(filters: FilterConfigurationModel?) = updateState(
        getCurrentState().updatePreAppliedFilters(filters = filters)
    )

    fun updateSelectedLicensePlate(licensePlate: String) = updateState(
        getCurrentState().updateSelectedLicensePlate(licensePlate = licensePlate)
    )

    fun updateSelectedRange(range: LongRange) = updateState(
        getCurrentState().updateSelectedRange(range)
    )

    /**
     * The raw toggle flags are stored together with the mapped type, so the state keeps both.
     */
    fun updatedSelectedTransactionType(isParkToggled: Boolean, isPassToggled: Boolean) = updateState(
        getCurrentState().updateSelectedTransactionType(
            isParkToggled = isParkToggled,
            isPassToggled = isPassToggled,
            transactionType = transactionTypeFilterUiMapper.getTransactionType(
                isParkToggled = isParkToggled,
                isPassToggled = isPassToggled
            )
        )
    )

    fun clearFilters() = updateState(
        getCurrentState().clearFilters()
    )

    /**
     * The formatted text goes through capitalized() before it is returned.
     */
    fun formatDate(date: Long, format: String) =
        dateTimeFormatter.formatDate(date = date, format = format).capitalized()

    private fun getCurrentState() = _historyFilterUiState.value

    /**
     * Every change passes through here and replaces the whole state; StateFlow skips emitting a
     * value equal to the current one.
     */
    private fun updateState(state: ParkingHistoryFilterUiState) {
        _historyFilterUiState.value = state
    }
}
