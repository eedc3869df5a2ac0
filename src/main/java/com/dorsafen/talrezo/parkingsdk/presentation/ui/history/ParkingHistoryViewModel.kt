/*
 * Backs a paged parking-history screen and formats the text shown in each row. On creation it
 * clears a transaction change count and builds a Pager. Each paging source the Pager creates reads
 * the active filters from the UI state at that moment. applyFilters and clearFilters only replace
 * that state value, so changed filters reach a source created after the change. The helper methods
 * turn dates, zone pairs and fees into display strings using the injected formatters.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingAmountDecimalFormat
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.isSameDay
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionHistoryModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ClearTransactionChangeCountUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingHistoryUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import java.text.DecimalFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * Passed both to PagingConfig and to each HistoryPagingSource, so the pager and the source use the
 * same load size.
 */
private const val PAGE_SIZE = 10

class ParkingHistoryViewModel @Inject constructor(
    private val getParkingHistoryUseCase: GetParkingHistoryUseCase,
    private val clearTransactionChangeCountUseCase: ClearTransactionChangeCountUseCase,
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    @ParkingAmountDecimalFormat private val amountDecimalFormat: DecimalFormat
) : ViewModel() {

    /**
     * Starts as an empty Data state. Its filters are the ones every paging source reads.
     */
    private val _historyUiState: MutableStateFlow<ParkingHistoryUiState> =
        MutableStateFlow(
            ParkingHistoryUiState.Data()
        )

    internal val historyUiState: StateFlow<ParkingHistoryUiState> = _historyUiState.asStateFlow()

    /**
     * Assigned once in init. cachedIn keeps loaded pages across collector restarts for as long as
     * viewModelScope lives.
     */
    val historyPagingModel: Flow<PagingData<PagingModel<ParkingTransactionHistoryModel>>>

    private val currentState: ParkingHistoryUiState
        get() = _historyUiState.value

    private fun updateState(state: ParkingHistoryUiState) {
        _historyUiState.value = state
    }

    /**
     * The count is cleared before the pager is built. The clearing runs in its own coroutine, so
     * it does not block construction.
     */
    init {
        clearTransactionChangeCount()

        val config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)
        // Pager calls this factory each time it needs a new source, for example after an
        // invalidation, so every source is built fresh.
        val pager = Pager(config) {
            HistoryPagingSource(
                getParkingHistoryUseCase,
                dateTimeFormatter,
                PAGE_SIZE
            ) {
                // The filters are read when the source asks for them, not captured here, so later
                // changes to the state become visible.
                currentState.filters
            }
        }

        historyPagingModel = pager.flow.cachedIn(viewModelScope)
    }

    /**
     * Runs without waiting for a result. A failure is only logged, and nothing is reported to the
     * UI.
     */
    private fun clearTransactionChangeCount() {
        viewModelScope.launch {
            // firstOrNull() takes a single emission, if any, and then cancels the upstream.
            clearTransactionChangeCountUseCase.execute()
                .catch { Timber.e(it) }
                .firstOrNull()
        }
    }

    /**
     * When both dates fall on the same day, the end shows only the time, as in "<date>, 09:00 -
     * 11:30". Otherwise both ends show the full date and time.
     */
    fun formatTransactionDuration(
        startDate: Date,
        endDate: Date,
        transactionType: TransactionType
    ): String =
        if (startDate.isSameDay(endDate)) {

            format(
                first = dateTimeFormatter.formatDate(startDate.time, "dd/MM/yyyy, HH:mm"),
                second = dateTimeFormatter.formatDate(endDate.time, "HH:mm"),
                format = HISTORY_DASH_FORMAT
            )

        } else {

            format(
                first = dateTimeFormatter.formatDate(startDate.time, "dd/MM/yyyy, HH:mm"),
                second = dateTimeFormatter.formatDate(endDate.time, "dd/MM/yyyy, HH:mm"),
                format = HISTORY_DASH_FORMAT
            )
        }

    /**
     * For example, "A" and "B" give "A | B".
     */
    fun formatZone(firstValue: String, secondValue: String): String{
        return format(first = firstValue, second = secondValue, format = HISTORY_PIPE_FORMAT)
    }
    /**
     * String.format with no locale argument uses the default locale. The arguments are inserted in
     * order into the two %s slots.
     */
    private fun format(first: String, second: String, format: String) = String.format(format, first, second)

    /**
     * Rounding, separators and any currency symbol all come from the injected DecimalFormat.
     */
    fun formatFee(cost: Double): String = amountDecimalFormat.format(cost)

    /**
     * A null configuration is passed straight to updateFilters. What it means is decided by the
     * state class.
     */
    fun applyFilters(filterConfiguration: FilterConfigurationModel?) {
        updateState(currentState.updateFilters(filterConfiguration))
    }

    fun clearFilters() {
        updateState(currentState.clearFilters())
    }

    companion object {
        private const val HISTORY_DASH_FORMAT = "%s - %s"
        private const val HISTORY_PIPE_FORMAT = "%s | %s"
    }
}
