package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel

/**
 * UI state model for Parking Helper Filter Screen.
 */
@Suppress("TooManyFunctions")
internal sealed class ParkingHelperFilterUiState {

    /**
     * Loaded data.
     *
     * @property isInitializing If component is initializing.
     * @property isFilterApplied If the filter was applied, according to the model stored.
     * @property isApplyEnabled If the 'Apply Filter' button should be enabled.
     * @property isUpdatedSuccess The parking filter is updated successfully.
     * @property shouldAllowClear The components that allow clear should be enabled.
     * @property originalFilter The original, initial filter to compare for changes.
     * @property newFilter The new filter data model requested.
     */
    internal data class Data(
        val isInitializing: Boolean = true,
        val isFilterApplied: Boolean = false,
        val isApplyEnabled: Boolean = false,
        val isUpdatedSuccess: Boolean = false,
        val shouldAllowClear: Boolean = false,
        val originalFilter: ParkingPredictionFilterModel = ParkingPredictionFilterModel(),
        val newFilter: ParkingPredictionFilterModel = ParkingPredictionFilterModel(),
    ) : ParkingHelperFilterUiState()
}
