/*
 * Exposes the contract consent screen state as a StateFlow. The state starts at Initializing and
 * is replaced with Data(true) during construction, so any collector sees the enabled-button state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.contract

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ContractConsentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * This field must stay declared above the init block, because initializers run in order and
     * loadInitialData writes to it.
     */
    private val _contractConsentUiStateFlow = MutableStateFlow<ContractConsentUiState>(ContractConsentUiState.Initializing)
    val contractConsentUiStateFlow: StateFlow<ContractConsentUiState> = _contractConsentUiStateFlow

    init {
        loadInitialData()
    }

    private fun updateState(value: ContractConsentUiState) {
        _contractConsentUiStateFlow.value = value
    }

    private val currentState: ContractConsentUiState
        get() = _contractConsentUiStateFlow.value


    private fun loadInitialData() {
        updateState(
            ContractConsentUiState.Data(true)
        )
    }
}
