/*
 * Reads or replaces the filter range on a history state; each function casts its receiver to Data,
 * so it must only be called once data has loaded.
 */
@file:JvmName("HistoryUiStateKt")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.history.state

import kotlin.ranges.LongRange

/**
 * Setting a range also clears showEmptyStateError, so the empty-state error does not carry over to
 * the new filter.
 */
internal fun HistoryUiState.applyFilters(filters: LongRange) : HistoryUiState {
    return (this as HistoryUiState.Data)
        .copy(
            filters = filters,
            showEmptyStateError = false
        )
}

/**
 * Clears the range and, like applyFilters, resets the empty-state error flag.
 */
internal fun HistoryUiState.removeFilters() : HistoryUiState {
    return (this as HistoryUiState.Data)
        .copy(
            filters = null,
            showEmptyStateError = false
        )
}

internal val HistoryUiState.filters: LongRange? get() = (this as HistoryUiState.Data).filters
