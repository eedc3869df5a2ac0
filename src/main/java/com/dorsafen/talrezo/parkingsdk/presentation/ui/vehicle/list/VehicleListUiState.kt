/*
 * Models the vehicle list screen as one of four states, which the reduce extensions turn into
 * Data.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData

sealed class VehicleListUiState {
    data object Initializing: VehicleListUiState()
    data object Loading: VehicleListUiState()
    /**
     * Defaults give a hidden, empty list with no loader or error, which reduce uses when building
     * Data from another state.
     */
    data class Data(
        val showLoader: Boolean = false,
        val showList: Boolean = false,
        val vehicles: List<VehicleDetailsModel> = emptyList(),
        val error: Throwable? = null
    ): VehicleListUiState()
    /**
     * Keeps the raw throwable together with ErrorData and a flag for vehicle loading failures.
     */
    data class Error(
        val error: Throwable,
        val errorData: ErrorData,
        val isErrorLoadingVehicles: Boolean
    ): VehicleListUiState()
}
