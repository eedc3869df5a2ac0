/*
 * Holds the location consent UI state in a StateFlow that starts as Initializing. The init block
 * replaces that value with Data, button enabled, while the ViewModel is still being constructed,
 * so any reader after construction sees Data.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class LocationConsentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _locationConsentUiStateFlow: MutableStateFlow<LocationConsentUiState> =
        MutableStateFlow(LocationConsentUiState.Initializing)
    /**
     * Read-only view of the mutable flow, so only this class can change the state.
     */
    val locationConsentUiStateFlow: StateFlow<LocationConsentUiState> = _locationConsentUiStateFlow

    init {
        loadInitialData()
    }

    /**
     * All writes go through here; assigning a Data equal to the current one emits nothing, since
     * StateFlow compares values by equality and Data is a data class.
     */
    private fun updateState(state: LocationConsentUiState) {
        _locationConsentUiStateFlow.value = state
    }

    @Suppress("unused")
    private fun getCurrentState(): LocationConsentUiState = _locationConsentUiStateFlow.value

    private fun loadInitialData() {
        updateState(LocationConsentUiState.Data(isButtonEnabled = true))
    }
}
