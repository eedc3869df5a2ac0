package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history

import androidx.paging.PagingData

import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

import kotlinx.coroutines.flow.Flow

import kotlin.ranges.LongRange

internal sealed class HistoryUiState {
    data object Loading : HistoryUiState()
    data object InitialLoadingError : HistoryUiState()
    /**
     * Filters stay null unless a range is given; showEmptyStateError defaults to false.
     */
    data class Data(
        val items: Flow<PagingData<PagingModel<ScooterTransactionModel>>>,
        val filters: LongRange? = null,
        val showEmptyStateError: Boolean = false
    ) : HistoryUiState()
}
