/*
 * Holds the screen state for the permission-unavailable screen and records the user's
 * fine-location permission answer. At creation it starts two steps. One collects the stored
 * location permission status for as long as the ViewModel lives. The other reads a one-time
 * argument from the saved state. Both steps replace the single state flow through updateState,
 * each building on the current value. The UI calls the two public setters to record a grant or a
 * denial.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.GetLocationPermissionStatusUseCase
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.SetCheckedPermissionsUseCase
import com.dorsafen.talrezo.multiservices.domain.permission.usecase.UpdateLocationPermissionStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PermissionsUnavailableViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val checkLocationPermissionInactivityUseCase: GetLocationPermissionStatusUseCase,
    private val setCheckedPermissionsUseCase: SetCheckedPermissionsUseCase,
    private val updateLocationPermissionStatusUseCase: UpdateLocationPermissionStatusUseCase
) : ViewModel() {

    /**
     * Starts as a default Data state, so the UI has a value to render before either init step
     * changes it.
     */
    private val _permissionsUiState = MutableStateFlow<PermissionUnavailableUiState>(
        PermissionUnavailableUiState.Data()
    )
    val permissionUiState: StateFlow<PermissionUnavailableUiState> = _permissionsUiState.asStateFlow()

    private val currentState: PermissionUnavailableUiState
        get() = _permissionsUiState.value

    init {
        checkIfLocationPermissionIsDisabledForThreeMonths()
        checkPermissionToRequest()
    }

    private fun updateState(state: PermissionUnavailableUiState) {
        _permissionsUiState.value = state
    }

    private fun checkIfLocationPermissionIsDisabledForThreeMonths() {
        viewModelScope.launch {
            // Each emission rebuilds the state from currentState at that moment rather than from
            // the initial value. A null status counts as not unavailable, so it passes false.
            checkLocationPermissionInactivityUseCase.execute().collect { status ->
                updateState(
                    currentState.isLocationPermissionUnavailable(
                        status?.isInactiveForAtLeastThreeMonths() ?: false
                    )
                )
            }
        }
    }

    private fun checkPermissionToRequest() {
        // remove, unlike get, consumes the argument, so a later call finds null and leaves the
        // state unchanged. For example, "inactiveLocationPermission" selects
        // MISSING_LOCATION_PERMISSION, while any other value or none keeps the default content
        // type.
        val permissionToRequest: String? = savedStateHandle.remove("permissionToRequest")
        val contentType = when (permissionToRequest) {
            "inactiveLocationPermission" -> PermissionUnavailableContentType.MISSING_LOCATION_PERMISSION
            else -> null
        }
        if (contentType != null) {
            updateState(currentState.setContentType(contentType))
        }
    }

    /**
     * The grant and denial setters both mark ACCESS_FINE_LOCATION as checked before storing the
     * result. They differ only in the boolean they pass.
     */
    fun setLocationPermissionGranted() {
        setCheckedPermissionsUseCase.execute(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        updateLocationPermissionStatusUseCase.execute(true)
    }

    fun setLocationPermissionDenied() {
        setCheckedPermissionsUseCase.execute(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        updateLocationPermissionStatusUseCase.execute(false)
    }
}
