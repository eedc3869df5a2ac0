/*
 * Update helpers for the filter screen state: each casts the receiver to Data and returns a new
 * copied Data, so callers must replace their held state with the result. Filter updates edit the
 * current FilterConfigurationModel, or build a new one with defaults when filters is null, as
 * after clearFilters. The JvmName sets the JVM class name to ParkingHistoryFilterUiStateKt.
 */
@file:JvmName("ParkingHistoryFilterUiStateKt")

package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterTransactionType
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.areFiltersApplied
import kotlin.ranges.LongRange

internal fun ParkingHistoryFilterUiState.updatePreAppliedFilters(
    filters: FilterConfigurationModel?
) = (this as ParkingHistoryFilterUiState.Data).copy(filters = filters)

internal fun ParkingHistoryFilterUiState.updateVehiclesList(
    vehicles: List<String>,
    showSearchBar: Boolean
) = (this as ParkingHistoryFilterUiState.Data).copy(vehicles = vehicles, showSearchBar = showSearchBar)

/**
 * Only the license plate changes; other filter fields keep their values, or take defaults when no
 * filters existed.
 */
internal fun ParkingHistoryFilterUiState.updateSelectedLicensePlate(
    licensePlate: String
): ParkingHistoryFilterUiState.Data {
    val data = this as ParkingHistoryFilterUiState.Data
    return data.copy(
        filters = data.filters?.copy(
            licensePlate = licensePlate
        ) ?: FilterConfigurationModel(
            licensePlate = licensePlate
        )
    )
}

/**
 * The range maps to inclusive bounds, e.g. 1000L..5000L sets startDate 1000 and endDate 5000.
 */
internal fun ParkingHistoryFilterUiState.updateSelectedRange(
    range: LongRange
): ParkingHistoryFilterUiState.Data {
    val data = this as ParkingHistoryFilterUiState.Data
    return data.copy(
        filters = data.filters?.copy(
            startDate = range.first,
            endDate = range.last
        ) ?: FilterConfigurationModel(
            startDate = range.first,
            endDate = range.last
        )
    )
}

/**
 * Toggle flags are stored as passed; nothing derives them from the type.
 */
internal fun ParkingHistoryFilterUiState.updateSelectedTransactionType(
    isParkToggled: Boolean,
    isPassToggled: Boolean,
    transactionType: FilterTransactionType,
): ParkingHistoryFilterUiState.Data {
    val data = this as ParkingHistoryFilterUiState.Data
    return data.copy(
        filters = data.filters?.copy(
            filterTransactionType = transactionType,
            isParkToggled = isParkToggled,
            isPassToggled = isPassToggled
        ) ?: FilterConfigurationModel(
            filterTransactionType = transactionType,
            isParkToggled = isParkToggled,
            isPassToggled = isPassToggled
        )
    )
}

/**
 * Filters may be null here, so the applied check must handle a missing configuration.
 */
internal fun ParkingHistoryFilterUiState.isFilterAdded() =
    (this as ParkingHistoryFilterUiState.Data).filters.areFiltersApplied()

/**
 * Sets null rather than a default model, so later updates rebuild filters from defaults.
 */
internal fun ParkingHistoryFilterUiState.clearFilters() =
    (this as ParkingHistoryFilterUiState.Data).copy(filters = null)

internal fun ParkingHistoryFilterUiState.updateErrorState(throwable: Throwable) =
    (this as ParkingHistoryFilterUiState.Data).copy(
        error = throwable
    )
