/*
 * Runs the reactivation request for one service type and exposes its progress as a read-only state
 * flow that starts at None. Each call sets Loading when the use case flow starts, Success on every
 * emitted value, and Error with mapped data if the flow throws; reset returns to None.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.reactivate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.ReactivateDigitalServiceUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorUiMapper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class ReActivateServiceViewModel @Inject constructor(
    private val reactivateDigitalServiceUseCase: ReactivateDigitalServiceUseCase,
    private val errorUiMapper: ErrorUiMapper
) : ViewModel() {

    private val _reActivateServiceUiState = MutableStateFlow<ReActivateServiceUiState>(ReActivateServiceUiState.None)
    val reActivateServiceUiState = _reActivateServiceUiState.asStateFlow()

    private fun updateState(state: ReActivateServiceUiState) = _reActivateServiceUiState.update { state }

    fun reactivateService(serviceTypeId: Int) {
        viewModelScope.launch {
            // Each call launches its own collection without cancelling earlier ones, so
            // overlapping calls run in parallel and whichever updates last sets the state.
            reactivateDigitalServiceUseCase.execute(serviceTypeId)
                .onStart { updateState(ReActivateServiceUiState.Loading) }
                .catch { handleError(it) }
                .collect { updateState(ReActivateServiceUiState.Success) }
        }
    }

    private fun handleError(throwable: Throwable) {
        val errorData = errorUiMapper.mapThrowable(throwable)
        Timber.e("Error: $errorData")
        updateState(ReActivateServiceUiState.Error(errorData))
    }

    fun reset() {
        updateState(ReActivateServiceUiState.None)
    }
}
