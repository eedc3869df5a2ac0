/*
 * Loads customer support information and publishes it, together with the caller's coordinates, as
 * a single SOSUiState stream for the SOS screen. The load starts when the view model is built and
 * runs in viewModelScope. Coordinates come from saved navigation arguments. Each emission of the
 * use case flow becomes a Data state carrying the formatted coordinates and the customer center's
 * phone number.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.sos

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiCoordinatesDecimalFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.customersupport.usecase.GetCustomerSupportInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SOSViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ConvergenceUiCoordinatesDecimalFormatter private val decimalFormatter: DecimalFormat,
    private val getCustomerSupportInformationUseCase: GetCustomerSupportInformationUseCase,
) : ViewModel() {

    /**
     * Starts at Initializing so observers get a value before the load emits.
     */
    private val _sosUiStateFlow = MutableStateFlow<SOSUiState>(SOSUiState.Initializing)
    val sosUiStateFlow: StateFlow<SOSUiState> = _sosUiStateFlow

    fun getCustomerSupportInformation() {

        // A missing key or a non-numeric string gives null, which passes through unchanged into
        // Data.
        val longitude = savedStateHandle.get<String>("myCoordinatesLongitude")?.toDoubleOrNull()
        val latitude = savedStateHandle.get<String>("myCoordinatesLatitude")?.toDoubleOrNull()

        viewModelScope.launch {
            getCustomerSupportInformationUseCase.execute()
                .onStart {
                    updateState(SOSUiState.Initializing)
                }.catch {
                    updateState(SOSUiState.Error)
                }
                .collect { customerSupportInformationEntity ->

                    val latitudeTruncated = latitude?.let { decimalFormatter.format(latitude).toDoubleOrNull() }
                    val longitudeTruncated = longitude?.let { decimalFormatter.format(longitude).toDoubleOrNull() }

                    updateState(
                        SOSUiState.Data(
                            longitude = longitudeTruncated,
                            latitude = latitudeTruncated,
                            phoneNumber = customerSupportInformationEntity.customerCenterEntity.phoneNumber
                        )
                    )
                }
        }
    }

    /**
     * Runs after the state flow property above is initialized, which the launched collection
     * needs.
     */
    init {
        getCustomerSupportInformation()
    }

    /**
     * Replaces the current state outright; the previous value is ignored.
     */
    private fun updateState(state: SOSUiState) {
        _sosUiStateFlow.update {
            state
        }
    }
}
