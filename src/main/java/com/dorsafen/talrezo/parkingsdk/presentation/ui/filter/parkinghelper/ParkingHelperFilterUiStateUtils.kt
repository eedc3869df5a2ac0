package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import java.util.Date

/**
 * The default filter.
 */
private val defaultFilter = ParkingPredictionFilterModel()

/**
 * Updates an UI state getting only the [ParkingHelperFilterUiState.Data] state.
 *
 * @return The [ParkingHelperFilterUiState.Data] data.
 */
internal fun ParkingHelperFilterUiState.getData(): ParkingHelperFilterUiState.Data = this as ParkingHelperFilterUiState.Data

/**
 * Sets the initial filter.
 *
 * @param filter The initial parking prediction filter applied, if any.
 *
 * @return The updated [ParkingHelperFilterUiState].
 */
internal fun ParkingHelperFilterUiState.setFilters(filter: ParkingPredictionFilterModel): ParkingHelperFilterUiState {
    // getData casts without checking, so any state other than Data throws ClassCastException.
    val state = this.getData()
    // New and original filters start equal, so nothing counts as applied until the user edits.
    return state.copy(
        isInitializing = false,
        isFilterApplied = false,
        shouldAllowClear = filter.data.anyFieldFilled(),
        originalFilter = filter,
        newFilter = filter,
    )
}

/**
 * Updates the filter selected dates.
 *
 * @param fullParsedDate The selected date and time, by the user or the current datetime.
 * @param date The selected date reference, by the calendar component.
 * @param time The selected time reference, by the time picker component.
 *
 * @return The updated [ParkingHelperFilterUiState].
 */
internal fun ParkingHelperFilterUiState.updateFilterDates(
    fullParsedDate: Date?,
    date: Long?,
    time: Long?,
): ParkingHelperFilterUiState {
    val state = this.getData()
    val filterData = state.newFilter.data.copy(fullParsedDate = fullParsedDate)
    val filterModel = state.newFilter.copy(data = filterData, date = date, time = time)

    // Only the data is compared, so a change to referenceDate or referenceTime alone counts as
    // unchanged. Apply needs a data change and at least one street type enabled.
    val filterApplied = state.originalFilter.data == filterModel.data
    return state.copy(
        isFilterApplied = !filterApplied,
        isApplyEnabled = !filterApplied && filterModel.data.anyStreetEnabled(),
        shouldAllowClear = filterModel.data.anyFieldFilled(),
        newFilter = filterModel
    )
}

/**
 * Update filter selected checkboxes.
 *
 * @param showOnStreet If on street parking is enabled.
 * @param showOffStreet If off street parking is enabled.
 *
 * @return The updated [ParkingHelperFilterUiState].
 */
internal fun ParkingHelperFilterUiState.updateFilterCheckboxes(
    showOnStreet: Boolean,
    showOffStreet: Boolean,
): ParkingHelperFilterUiState {
    val state = this.getData()

    val filterData = state.newFilter.data.copy(showOnStreet = showOnStreet, showOffStreet = showOffStreet)
    val filterModel = state.newFilter.copy(data = filterData)
    // This follows the same change rule as updateFilterDates, so both update paths agree on when
    // Apply is enabled.
    val filterApplied = state.originalFilter.data == filterModel.data

    return state.copy(
        isFilterApplied = !filterApplied,
        isApplyEnabled = !filterApplied && filterModel.data.anyStreetEnabled(),
        shouldAllowClear = filterModel.data.anyFieldFilled(),
        newFilter = filterModel
    )
}

/**
 * Clears the current filter.
 *
 * @return The updated [ParkingHelperFilterUiState].
 */
internal fun ParkingHelperFilterUiState.clearFilter(): ParkingHelperFilterUiState {
    val state = this.getData()
    // Clearing enables Apply only when the stored filter differs from the default. Clearing a
    // filter that is already default leaves Apply disabled.
    val filterApplied = state.originalFilter.data != defaultFilter.data
    // Replacing the whole model also resets referenceDate and referenceTime to their defaults.
    return state.copy(
        isFilterApplied = filterApplied,
        isApplyEnabled = filterApplied,
        shouldAllowClear = false,
        newFilter = defaultFilter
    )
}

/**
 * Sets the filter update success.
 *
 * @return The updated [ParkingHelperFilterUiState].
 */
internal fun ParkingHelperFilterUiState.setSuccess(): ParkingHelperFilterUiState {
    val state = this.getData()
    // All other flags and both filters are kept as they are.
    return state.copy(isUpdatedSuccess = true)
}
