/*
 * Exposes a balances screen state and a paged stream of balance movements, plus helpers that turn
 * dates and amounts into display strings. The Pager builds a new BalancesPagingSource from the
 * injected use case and formatter whenever it needs a fresh source. The state starts as
 * Initializing and is set to Data during construction.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceModel
import com.dorsafen.talrezo.multiservices.domain.balances.usecase.GetBalanceMovementsUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

@HiltViewModel
class BalancesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getBalanceMovementsUseCase: GetBalanceMovementsUseCase,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter,
) : ViewModel() {

    private val _balancesUiState =
        MutableStateFlow<BalancesUiState>(BalancesUiState.Initializing)
    internal val balancesUiState: StateFlow<BalancesUiState> = _balancesUiState

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector that re-subscribes, for
     * example after a configuration change, gets the cached pages instead of a reload.
     */
    val movements: Flow<PagingData<PagingModel<BalanceModel>>> = Pager(
        config = PagingConfig(
            pageSize = ITEMS_PAGE_SIZE,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            BalancesPagingSource(
                getBalanceMovementsUseCase = getBalanceMovementsUseCase,
                dateTimeFormatter = dateTimeFormatter,
                itemsPageSize = ITEMS_PAGE_SIZE
            )
        }
    ).flow
        .cachedIn(viewModelScope)
        .catch { }

    /**
     * Runs in the constructor, so by the time anything can collect balancesUiState its value is
     * already Data.
     */
    init {
        updateState(BalancesUiState.Data)
    }

    private fun updateState(state: BalancesUiState) {
        _balancesUiState.value = state
    }

    /**
     * Date.time gives epoch milliseconds, and the pattern puts the day first, so the fifth of
     * March shows as 05/03 followed by the four-digit year.
     */
    fun formatDate(date: Date): String {
        return dateTimeFormatter.formatDate(date.time, "dd/MM/yyyy")
    }

    /**
     * A new formatter is created on each call, using the currency-symbol format type.
     */
    fun formatAmount(amount: Double): String {
        return DecimalFormatFactory.create(currencyFormatType = CurrencyFormatType.SYMBOL).format(amount)
    }
}

/**
 * Passed both to PagingConfig and to the paging source, so they use one page size.
 */
private const val ITEMS_PAGE_SIZE = 10
