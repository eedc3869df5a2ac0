/*
 * Extension helpers that read or replace the filters in the history state by casting it to Data.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel

internal fun ParkingHistoryUiState.updateFilters(
    filters: FilterConfigurationModel?
) = (this as ParkingHistoryUiState.Data).copy(filters = filters)

/**
 * Clearing sets a default FilterConfigurationModel instead of null, unlike updateFilters(null).
 */
internal fun ParkingHistoryUiState.clearFilters() = (this as ParkingHistoryUiState.Data).copy(
    filters = FilterConfigurationModel()
)

internal val ParkingHistoryUiState.filters
    get() = (this as ParkingHistoryUiState.Data).filters
