/*
 * Holds the camera list screen state. It starts as Initializing and becomes Data once a list or an
 * error arrives. Each helper returns a new state instead of changing the current one.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel

sealed interface TrafficCamerasUiState {
    data object Initializing : TrafficCamerasUiState
    data class Data(
        val cameras: List<TrafficFavoriteModel> = emptyList(),
        val cameraImages: Map<String, String> = emptyMap(),
        val error: Throwable? = null,
    ) : TrafficCamerasUiState
}

/**
 * Unchecked cast: it throws ClassCastException while the state is Initializing, so
 * updateCameraImage, cameras and cameraImages need Data.
 */
private val TrafficCamerasUiState.data
    get() = this as TrafficCamerasUiState.Data

/**
 * Sorts ascending by order, so orders 3, 1, 2 become 1, 2, 3, and keeps the existing images and
 * error.
 */
internal fun TrafficCamerasUiState.updateList(
    trafficCameras: List<TrafficFavoriteModel>,
) = if (this is TrafficCamerasUiState.Data) {
    copy(cameras = trafficCameras.sortedBy { it.order })
} else {
    TrafficCamerasUiState.Data(cameras = trafficCameras.sortedBy { it.order })
}

/**
 * A null image is stored as an empty string under locationId, replacing any earlier entry.
 */
internal fun TrafficCamerasUiState.updateCameraImage(locationId: String, cameraImage: String?) =
    data.copy(
        cameraImages = data.cameraImages.toMutableMap().apply { this[locationId] = cameraImage ?: "" },
    )

internal fun TrafficCamerasUiState.setError(throwable: Throwable?) = if (this is TrafficCamerasUiState.Data) {
    copy(error = throwable)
} else {
    TrafficCamerasUiState.Data(error = throwable)
}

internal val TrafficCamerasUiState.cameras
    get() = data.cameras

internal val TrafficCamerasUiState.cameraImages
    get() = data.cameraImages
