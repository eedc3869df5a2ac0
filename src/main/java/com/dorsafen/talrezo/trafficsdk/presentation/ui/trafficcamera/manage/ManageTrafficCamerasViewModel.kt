/*
 * Holds the state of a screen that lists favorite traffic cameras and lets the user load each
 * camera's image, reorder the list, save the order and remove entries. Every change goes through
 * one MutableStateFlow that starts as Initializing and is replaced by states built from
 * currentState. Loading starts in init. Reordering only changes local state until saveListOrder
 * sends currentState.cameras to the update use case.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraImageByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.SortCamerasByOrderUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

import timber.log.Timber

class ManageTrafficCamerasViewModel @Inject constructor(
    private val updateFavoriteTrafficCamerasUseCase: UpdateFavoriteTrafficCamerasUseCase,
    private val getFavoriteTrafficCamerasUseCase: GetFavoriteTrafficCamerasUseCase,
    private val getTrafficCameraImageByIdUseCase: GetTrafficCameraImageByIdUseCase,
    private val sortCamerasByOrderUseCase: SortCamerasByOrderUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _manageTrafficCamerasUiState =
        MutableStateFlow<ManageTrafficCamerasUiState>(ManageTrafficCamerasUiState.Initializing)
    val manageTrafficCamerasUiState: StateFlow<ManageTrafficCamerasUiState> = _manageTrafficCamerasUiState

    init {
        // Runs on construction, so the list starts loading without any call from the screen.
        fetchFavoriteCameras()
    }

    private fun fetchFavoriteCameras() {
        viewModelScope.launch {
            getFavoriteTrafficCamerasUseCase.execute(CacheMode.CACHE_FIRST_MODE)
                .catch {
                    // Failures are stored in the state instead of thrown, and the flow ends there.
                    updateState(currentState.setError(it))
                }
                .collect {
                    // Each emission replaces the camera list, so a later emission overrides an
                    // earlier one.
                    updateState(currentState.updateList(it.services))
                }
        }
    }

    fun requestCameraImage(cameraId: Long, locationId: String) {
        viewModelScope.launch {
            getTrafficCameraImageByIdUseCase.execute(cameraId)
                .catch {
                    updateState(currentState.setError(it))
                }
                .collect { cameraImage ->
                    updateState(currentState.updateCameraImage(locationId, cameraImage.image))
                }
        }
    }

    fun changeOrder(from: Int, to: Int) {
        viewModelScope.launch(context = ioDispatcher) {
            // Reads and writes the list in one atomic step. update may rerun the lambda if the
            // state changed meanwhile, so the sort use case can run more than once.
            _manageTrafficCamerasUiState.update { state ->
                state.updateList(
                    sortCamerasByOrderUseCase.execute(
                        cameras = state.cameras,
                        fromIndex = from,
                        toIndex = to
                    )
                )
            }
        }
    }

    fun saveListOrder() {
        viewModelScope.launch {
            // Sends the list exactly as currentState holds it when this coroutine runs.
            updateFavoriteTrafficCamerasUseCase.execute(
                favorites = currentState.cameras
            )
                .catch {
                    updateState(currentState.setError(it))
                }
                .collect {
                    // Order saved, the list is up to date
                    updateState(ManageTrafficCamerasUiState.UpdatedList)
                }
        }
    }

    fun removeFavorite(cameraId: Long) {
        viewModelScope.launch {
            // The state is not changed here; only the stored favorites get the filtered list. For
            // example, ids 1, 2, 3 with cameraId 2 send 1, 3.
            val remainingCameras = currentState.cameras
                .toMutableList()
                .filter { it.cameraId != cameraId }

            updateFavoriteTrafficCamerasUseCase.execute(remainingCameras)
                .catch {
                    // Errors are only logged here. firstOrNull waits for one emission, then stops
                    // collecting.
                    Timber.e(it)
                }
                .firstOrNull()
        }
    }

    fun resetError() {
        // Passing null clears the error.
        updateState(currentState.setError(null))
    }

    internal val currentState: ManageTrafficCamerasUiState
        get() = _manageTrafficCamerasUiState.value

    internal fun updateState(state: ManageTrafficCamerasUiState) {
        // The lambda ignores the current value, so any change made after the caller read
        // currentState is overwritten.
        _manageTrafficCamerasUiState.update { state }
    }
}
