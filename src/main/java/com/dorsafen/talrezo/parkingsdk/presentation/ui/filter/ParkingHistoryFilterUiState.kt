package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel

/**
 * Parking history filter ui state
 */
sealed class ParkingHistoryFilterUiState {

    /**
     * Data
     */
    data class Data(
        val vehicles: List<String> = emptyList(),
        val showSearchBar: Boolean = false,
        val filters: FilterConfigurationModel? = FilterConfigurationModel(),
        val error: Throwable? = null
    ) : ParkingHistoryFilterUiState()
}
