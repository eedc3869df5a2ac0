/*
 * Extension helpers move the screen state toward Data: updateList and setError turn any state into
 * Data, while updateCameraImage and the two getters cast to Data and so expect that state to be
 * present already.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage.ManageTrafficCamerasUiState.Data

internal fun ManageTrafficCamerasUiState.updateList(
    cameras: List<TrafficFavoriteModel>
): ManageTrafficCamerasUiState {
    // Sorting by order happens before either branch, so both results hold the same list; ties keep
    // their input order because sortedBy is stable.
    val sortedCameras = cameras.sortedBy { it.order }
    // This helper and setError accept a non-Data state, and build a fresh Data there.
    return if (this is Data) {
        copy(cameras = sortedCameras)
    } else {
        Data(cameras = sortedCameras)
    }
}

internal fun ManageTrafficCamerasUiState.updateCameraImage(
    locationId: String,
    cameraImage: String?
): ManageTrafficCamerasUiState {
    return with(this as Data) {
        copy(
            cameraImages = cameraImages.toMutableMap().apply {
                set(locationId, cameraImage.orEmpty())
            }
        )
    }
}

internal fun ManageTrafficCamerasUiState.setError(
    throwable: Throwable?
): ManageTrafficCamerasUiState {
    return if (this is Data) {
        copy(error = throwable)
    } else {
        Data(error = throwable)
    }
}

internal val ManageTrafficCamerasUiState.cameras: List<TrafficFavoriteModel>
    get() {
        return (this as Data).cameras
    }

internal val ManageTrafficCamerasUiState.cameraImages: Map<String, String>
    get() {
        return (this as Data).cameraImages
    }
