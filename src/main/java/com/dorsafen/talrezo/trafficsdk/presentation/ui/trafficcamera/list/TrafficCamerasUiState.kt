package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel

sealed class TrafficCamerasUiState {
    data object Initializing : TrafficCamerasUiState()
    /**
     * The defaults give an empty, error-free state, and error can be set alongside cameras.
     */
    data class Data(
        val cameras: List<TrafficFavoriteModel> = emptyList(),
        val cameraImages: Map<String, String> = emptyMap(),
        val error: Throwable? = null,
    ) : TrafficCamerasUiState()
}
