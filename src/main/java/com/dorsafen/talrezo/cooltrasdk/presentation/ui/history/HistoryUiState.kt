/*
 * Models the history screen as loading, initial error, empty, or data, where data carries the
 * paged item flow and an optional filter range. The extension helpers below cast to Data and throw
 * ClassCastException on any other state, so call them only while the screen holds Data.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history

import androidx.paging.PagingData

import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

import kotlinx.coroutines.flow.Flow

/**
 * States of the history screen.
 */
sealed interface HistoryUiState {
    data object Loading : HistoryUiState
    data object InitialLoadingError : HistoryUiState
    data object EmptyState : HistoryUiState

    data class Data(
        val items: Flow<PagingData<PagingModel<ScooterTransactionModel>>>,
        val filters: LongRange? = null,
        val isLoading: Boolean = false
    ) : HistoryUiState
}

/**
 * Also resets isLoading to false, so applying filters ends a pending loading state.
 */
fun HistoryUiState.applyFilters(filters: LongRange) = (this as HistoryUiState.Data).copy(filters = filters, isLoading = false)

fun HistoryUiState.removeFilters() = (this as HistoryUiState.Data).copy(filters = null, isLoading = false)

val HistoryUiState.items: Flow<PagingData<PagingModel<ScooterTransactionModel>>>
    get() = (this as HistoryUiState.Data).items

val HistoryUiState.filters: LongRange?
    get() = (this as HistoryUiState.Data).filters
