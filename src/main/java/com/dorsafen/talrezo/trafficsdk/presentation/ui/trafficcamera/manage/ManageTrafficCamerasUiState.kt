/*
 * Models the camera-management screen as three states, of which only Data carries any content.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel

sealed class ManageTrafficCamerasUiState {
    data object Initializing : ManageTrafficCamerasUiState()
    data object UpdatedList : ManageTrafficCamerasUiState()
    /**
     * Every field defaults to empty or null, so Data() alone is a blank content state.
     */
    data class Data(
        val cameras: List<TrafficFavoriteModel> = emptyList(),
        val cameraImages: Map<String, String> = emptyMap(),
        val error: Throwable? = null
    ) : ManageTrafficCamerasUiState()
}
