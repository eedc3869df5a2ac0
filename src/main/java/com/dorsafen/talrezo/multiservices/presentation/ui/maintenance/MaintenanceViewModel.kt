/*
 * The view model loads customer-support information as soon as it is created and exposes it as a
 * read-only StateFlow that starts at Loading. Each value the use case's flow emits replaces the
 * state with Loaded. updateState is also public for tests that need to set the state directly.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.maintenance

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.customersupport.usecase.GetCustomerSupportInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MaintenanceViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCustomerSupportInformationUseCase: GetCustomerSupportInformationUseCase
): ViewModel() {

    private val _maintenanceUiStateFlow =
        MutableStateFlow<MaintenanceUiState>(MaintenanceUiState.Loading)

    val maintenanceUiStateFlow: StateFlow<MaintenanceUiState> = _maintenanceUiStateFlow

    private val currentState: MaintenanceUiState
        get() = _maintenanceUiStateFlow.value

    init {
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // collect keeps running in viewModelScope until the flow completes or the view model
            // is cleared, so every later emission also updates the state.
            getCustomerSupportInformationUseCase.execute().collect {
                updateState(MaintenanceUiState.Loaded(it))
            }
        }
    }

    @VisibleForTesting
    fun updateState(state: MaintenanceUiState) {
        _maintenanceUiStateFlow.value = state
    }
}
