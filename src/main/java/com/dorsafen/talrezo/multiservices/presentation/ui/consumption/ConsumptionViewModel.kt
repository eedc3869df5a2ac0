/*
 * Loads an expenditure summary for a month together with the user type and publishes the result as
 * one UI state flow. Construction starts a fetch for the current month, and month navigation
 * fetches the adjacent month. Each fetch cancels the one still running, so only the latest
 * collection writes state. The state starts as Initializing and each update is derived from the
 * current state through reduce, except a failed first load, which replaces it with Error.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.firstDayOfMonth
import com.dorsafen.commons.core.kotlin.common.getSixMonthBefore
import com.dorsafen.commons.core.kotlin.common.lastDayOfMonth
import com.dorsafen.commons.core.kotlin.common.nextMonth
import com.dorsafen.commons.core.kotlin.common.previousMonth
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetExpendituresSummaryUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.mapper.ConsumptionChartDataMapper
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConsumptionViewModel @Inject constructor(
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val getExpendituresSummaryUseCase: GetExpendituresSummaryUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val consumptionChartDataMapper: ConsumptionChartDataMapper
) : ViewModel() {

    private val _consumptionUiStateFlow: MutableStateFlow<ConsumptionUiState> = MutableStateFlow(ConsumptionUiState.Initializing)
    val consumptionUiStateFlow: StateFlow<ConsumptionUiState> = _consumptionUiStateFlow

    /**
     * Holds the running collection so the next fetch can cancel it; it is null until the first
     * fetch.
     */
    private var fetchJob: Job? = null

    /**
     * Fetching starts at construction, so observers get data without calling anything.
     */
    init {
        initialize()
    }

    private fun updateState(state: ConsumptionUiState) {
        _consumptionUiStateFlow.value = state
    }

    private fun initialize() {
        fetchConsumptionData(date = Date())
    }

    /**
     * The query covers the first through the last day of the month containing date, formatted as
     * yyyy-MM-dd; a date earlier than six months ago starts the range at that six-month limit
     * instead of its own month start.
     */
    private fun fetchConsumptionData(onMonthButtonTapped: Boolean = false, date: Date) {
        val oldestDate = Date().getSixMonthBefore()

        // The requested range never starts earlier than six months ago
        val firstMonthToShow = if(date.after(oldestDate) || date.equals(oldestDate))
            date.firstDayOfMonth() else oldestDate

        val startDate = dateTimeFormatter.formatDate(firstMonthToShow.time, "yyyy-MM-dd")
        val endDate = dateTimeFormatter.formatDate(date.lastDayOfMonth().time, "yyyy-MM-dd")

        // Each call cancels the previous collection and launches its own in viewModelScope,
        // which is stopped when the ViewModel is cleared.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            getExpendituresSummaryUseCase
                .execute(startDate = startDate, endDate = endDate)
                .combine(getUserTypeUseCase.execute()) { expendituresSummary, userType ->
                    expendituresSummary to userType
                }
                .onStart { if(onMonthButtonTapped) updateState(getCurrentState().reduce(showLoader = true)) }
                .catch { error ->
                    updateState(
                        if(onMonthButtonTapped) getCurrentState().reduce(showError = true)
                        else ConsumptionUiState.Error(error)
                    )
                }
                .collect { (expendituresSummary, userType) ->
                    val expenditureChartData =
                        consumptionChartDataMapper.mapToConsumptionChartData(
                            expendituresSummary,
                            date,
                        )
                    // The mapper receives the requested month, not the clamped start date.
                    updateState(getCurrentState().reduce(expenditureChartData, userType))
                }
        }
    }

    /**
     * The caller passes the currently shown month, which is shifted by one month in either
     * direction.
     */
    fun onMonthButtonTapped(previousButton: Boolean, date: Date) {
        val newDate = if(previousButton) date.previousMonth() else date.nextMonth()

        fetchConsumptionData(onMonthButtonTapped = true, date = newDate)
    }

    private fun getCurrentState(): ConsumptionUiState {
        return _consumptionUiStateFlow.value
    }
}
