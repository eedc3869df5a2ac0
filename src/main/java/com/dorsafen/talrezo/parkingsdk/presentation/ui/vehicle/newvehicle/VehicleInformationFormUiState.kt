/*
 * Sealed set of states for a vehicle information form: objects mark stages of loading, saving,
 * updating and deleting, while data classes carry a created or loaded vehicle or an error.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData

internal sealed class VehicleInformationFormUiState {
    data object Initializing: VehicleInformationFormUiState()
    data object SubmittingVehicleInformationForm: VehicleInformationFormUiState()
    data object VehicleUpdatedInformationForm: VehicleInformationFormUiState()
    data object DeletingVehicleInformationForm: VehicleInformationFormUiState()
    data object VehicleDeletedInformationForm: VehicleInformationFormUiState()
    data object ErrorLoadingVehicle: VehicleInformationFormUiState()
    data class VehicleCreatedInformationForm(
        val newVehicle: VehicleDetailsModel
    ): VehicleInformationFormUiState()
    /**
     * The Throwable may be null, but errorData is always required; isLoadingVehicleError marks a
     * failure while loading the vehicle.
     */
    data class Error(
        val error: Throwable?,
        val errorData: ErrorData,
        val isLoadingVehicleError: Boolean
    ): VehicleInformationFormUiState()
    /**
     * The vehicle is nullable, so this state can also mean a load that returned no vehicle.
     */
    data class VehicleLoaded(
        val vehicle: VehicleDetailsModel?
    ): VehicleInformationFormUiState()
}
