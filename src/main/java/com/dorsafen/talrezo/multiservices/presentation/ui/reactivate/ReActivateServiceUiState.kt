/*
 * Closed set of states for the service reactivation screen: idle, request running, failed with
 * mapped error data, or finished successfully.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.reactivate

import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData

sealed class ReActivateServiceUiState {

    data object None : ReActivateServiceUiState()

    data object Loading : ReActivateServiceUiState()

    data class Error(val errorData: ErrorData) : ReActivateServiceUiState()

    data object Success : ReActivateServiceUiState()

}
