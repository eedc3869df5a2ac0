/*
 * Holds the traffic camera screen's state in a StateFlow and changes it through three use cases.
 * Construction loads the favorite cameras. Later calls fetch a camera image or remove a favorite.
 * Every change reads the current state and builds the next one from it with the state's own copy
 * helpers. A failure in any flow is stored in the state through setError, and resetError clears
 * it.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraImageByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Stable
@HiltViewModel
class TrafficCamerasViewModel @Inject constructor(
    private val getTrafficCameraImageByIdUseCase: GetTrafficCameraImageByIdUseCase,
    private val getFavoriteTrafficCamerasUseCase: GetFavoriteTrafficCamerasUseCase,
    private val updateFavoriteTrafficCamerasUseCase: UpdateFavoriteTrafficCamerasUseCase
) : ViewModel() {
    /**
     * Stays Initializing until the first favorites emission or error replaces it.
     */
    private val _trafficCamerasUiState =
        MutableStateFlow<TrafficCamerasUiState>(TrafficCamerasUiState.Initializing)
    val trafficCamerasUiState: StateFlow<TrafficCamerasUiState> =
        _trafficCamerasUiState

    init {
        initialize()
    }

    private fun updateState(state: TrafficCamerasUiState) {
        _trafficCamerasUiState.update { state }
    }

    private fun initialize() {
        viewModelScope.launch {
            // collect keeps running while the flow emits, so each later emission replaces the list
            // in state.
            getFavoriteTrafficCamerasUseCase.execute(CacheMode.CACHE_FIRST_MODE)
                .catch { updateState(currentState.setError(it)) }
                .collect { updateState(currentState.updateList(it.services)) }
        }
    }

    /**
     * The image is stored under locationId, not cameraId, so callers must pass the key the state
     * uses for that camera.
     */
    fun requestCameraImage(cameraId: Long, locationId: String) {
        viewModelScope.launch {
            getTrafficCameraImageByIdUseCase.execute(
                cameraId = cameraId
            ).catch { updateState(currentState.setError(it)) }
                .collect { updateState(currentState.updateCameraImage(locationId, it.image)) }
        }
    }

    /**
     * Sends the current cameras without any entry matching cameraId. firstOrNull takes one
     * emission and then cancels the flow. State changes here only on error.
     */
    fun removeFavorite(cameraId: Long) {
        viewModelScope.launch {
            updateFavoriteTrafficCamerasUseCase
                .execute(currentState.cameras.toMutableList().filter { it.cameraId != cameraId })
                .catch { updateState(currentState.setError(it)) }
                .firstOrNull()
        }
    }


    /**
     * Passing null to setError clears the error held in state.
     */
    fun resetError() {
        updateState(currentState.setError(null))
    }

    /**
     * Read afresh on each access, so every update starts from the latest state.
     */
    private val currentState
        get() = _trafficCamerasUiState.value
}
