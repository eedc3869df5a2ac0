/*
 * Backs a vehicle form: on creation it loads a vehicle whose id may be stored in saved state, and
 * it also checks licence plates and submits create, update and delete requests. Each request runs
 * a use-case flow in viewModelScope. Progress, results and errors are all written into one state
 * flow that starts as Initializing. All failures go through handleVehicleErrors. Every path writes
 * the same state, so when requests overlap, the last write is the state the UI sees.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.CreateVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.DeleteVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.UpdateVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.ValidateLicencePlateUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

internal class VehicleInformationFormViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getVehicleByIdUseCase: GetVehicleByIdUseCase,
    private val createVehicleUseCase: CreateVehicleUseCase,
    private val updateVehicleUseCase: UpdateVehicleUseCase,
    private val deleteVehicleUseCase: DeleteVehicleUseCase,
    private val validateLicencePlateUseCase: ValidateLicencePlateUseCase,
    private val errorUiMapper: ErrorUiMapper,
) : ViewModel() {

    /**
     * The only writer is updateState. The UI observes the read-only view declared below.
     */
    private val _vehicleUiState: MutableStateFlow<VehicleInformationFormUiState> =
        MutableStateFlow(VehicleInformationFormUiState.Initializing)
    val vehicleUiState: StateFlow<VehicleInformationFormUiState> = _vehicleUiState.asStateFlow()

    init {
        // Loading runs at construction, so a form opened with an id gets its vehicle without the
        // UI asking. Without an id, the state stays Initializing.
        getSelectedVehicle()
    }

    private fun updateState(uiState: VehicleInformationFormUiState) {
        _vehicleUiState.value = uiState
    }

    private fun getSelectedVehicle() {
        // When the "selectedVehicle" key is absent, the let block below is skipped and no load is
        // started.
        val selectedVehicleId = savedStateHandle.get<Long>("selectedVehicle")
        viewModelScope.launch {
            selectedVehicleId?.let {
                // firstOrNull collects only the first emission and then cancels the upstream, so
                // later changes to the vehicle do not reach the form.
                getVehicleByIdUseCase
                    .execute(it)
                    .catch { it ->
                        Timber.e(it)
                        // This catch sits upstream of onEach, so it handles failures of the
                        // use-case flow only. After it runs nothing is emitted, and firstOrNull
                        // returns null.
                        handleVehicleErrors(it)
                    }
                    .onEach { vehicle ->
                        vehicle?.let { updateState(VehicleInformationFormUiState.VehicleLoaded(vehicle)) }
                            ?: updateState(VehicleInformationFormUiState.ErrorLoadingVehicle)
                    }
                    .firstOrNull()
            }
        }
    }

    fun validateLicensePlate(licensePlate: String, isForeign: Boolean): Boolean {
        // This is a synchronous pass-through. isForeign is passed by name and the plate by
        // position.
        return validateLicencePlateUseCase.execute(isForeign = isForeign, licensePlate)
    }

    fun createVehicle(newVehicle: RequestVehicleModel) {
        viewModelScope.launch {
            createVehicleUseCase.execute(newVehicle)
                .onStart {
                    // onStart sets the submitting state before the use case emits anything, so
                    // progress shows as soon as collection begins.
                    updateState(VehicleInformationFormUiState.SubmittingVehicleInformationForm)
                }
                .catch {
                    Timber.e(it)
                    // After a failure the flow completes on the Error state, and no created state
                    // follows.
                    handleVehicleErrors(it)
                }
                .collect {
                    // Each emitted value is wrapped in the created state. If the flow emits
                    // several times, the last value is the one that stays.
                    updateState(
                        VehicleInformationFormUiState.VehicleCreatedInformationForm(
                            it
                        )
                    )
                }
        }
    }

    fun updateVehicle(vehicleId: Long, vehicleToEdit: RequestUpdateVehicleModel) {
        viewModelScope.launch {
            updateVehicleUseCase.execute(vehicleId, vehicleToEdit)
                .onStart {
                    // This is the same submitting state used for creation. A successful update
                    // carries no data.
                    updateState(VehicleInformationFormUiState.SubmittingVehicleInformationForm)
                }
                .catch {
                    Timber.e(it)
                    handleVehicleErrors(it)
                }
                .collect {
                    updateState(
                        VehicleInformationFormUiState.VehicleUpdatedInformationForm
                    )
                }
        }
    }

    fun deleteVehicle(vehicleId: Long) {
        viewModelScope.launch {
            deleteVehicleUseCase.execute(vehicleId)
                .onStart {
                    // Deletion uses its own in-progress state, separate from the submitting state.
                    updateState(VehicleInformationFormUiState.DeletingVehicleInformationForm)
                }
                .catch {
                    Timber.e(it)
                    handleVehicleErrors(it)
                }
                .collect {
                    updateState(
                        VehicleInformationFormUiState.VehicleDeletedInformationForm
                    )
                }
        }
    }

    private fun handleVehicleErrors(throwable: Throwable) {
        // The raw throwable is kept next to its mapped UI error.
        val error = errorUiMapper.mapThrowable(throwable)
        // The third argument is true only when the failure is a VehicleNotFoundException.
        updateState(
            VehicleInformationFormUiState.Error(
                throwable,
                error,
                throwable is VehicleNotFoundException
            )
        )
    }
}
