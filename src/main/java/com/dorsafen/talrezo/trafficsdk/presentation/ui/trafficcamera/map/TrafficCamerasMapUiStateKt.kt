/*
 * Turns map screen events into new Data snapshots; each function returns a copy with only its own
 * fields changed, so callers must replace their state with the returned value. Loading follows an
 * order: openCameraDetails sets isLoading, then updateSelectedCameraData or setCameraDetailsError
 * clears it, and closeCameraDetails also clears it. The selected camera's isFavorite is recomputed
 * through hasFavorite whenever the camera or the map features change.
 */
@file:JvmName("TrafficCamerasMapUiStateKt")

package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.favorites.hasFavorite

/**
 * Ends initializing and hides the snackbar error. If a camera is selected, its isFavorite is
 * recomputed against the new favorites list. With no camera selected, the safe call skips both the
 * copy and the hasFavorite lookup, so cameraData stays null.
 */
fun TrafficCamerasMapUiState.updateMapFeatures(
    mapData: MapDataModel?,
    locations: List<LocationModel>,
    favorites: List<TrafficFavoriteModel>
): TrafficCamerasMapUiState {
    val uiData = this as TrafficCamerasMapUiState.Data

    val camera = uiData.cameraData
    val cameraModel = camera?.camera
    val cameraId = cameraModel?.cameraId
    val locationId = uiData.cameraData?.locationId

    return uiData.copy(
        initializing = false,
        isSnackBarError = false,
        mapData = mapData,
        locations = locations,
        cameraData = uiData.cameraData?.copy(isFavorite = favorites.hasFavorite(locationId, cameraId)),
        favorites = favorites
    )
}

/**
 * Replaces any earlier selection with a camera tagged with the traffic camera service type, and
 * ends both loading and the camera error. Favorites are written back unchanged.
 */
fun TrafficCamerasMapUiState.updateSelectedCameraData(
    camera: TrafficCameraModel,
    locationId: String,
): TrafficCamerasMapUiState {
    val uiState = this as TrafficCamerasMapUiState.Data
    val favorites = this.favoriteCameras

    return uiState.copy(
        isLoadingCameraError = false,
        isLoading = false,
        cameraData = MapTrafficCamera(
            locationId = locationId,
            serviceTypeId = DigitalServiceType.TRAFFIC_CAMERA.id,
            camera = camera,
            isFavorite = this.favoriteCameras.hasFavorite(locationId, camera.cameraId)
        ),
        favorites = favorites
    )
}

/**
 * Stores the viewport so later copies keep it; the values are not range-checked.
 */
fun TrafficCamerasMapUiState.updateStateWithCoordinatesAndZoom(
    zoom: Double,
    latitude: Double,
    longitude: Double
): TrafficCamerasMapUiState {
    val uiData = this as TrafficCamerasMapUiState.Data
    return uiData.copy(
        zoom = zoom, latitude = latitude, longitude = longitude
    )
}

/**
 * A null error clears the snackbar flag, and loading and initializing always end.
 */
fun TrafficCamerasMapUiState.setSnackbarError(error: Throwable?): TrafficCamerasMapUiState {
    val uiData = this as TrafficCamerasMapUiState.Data
    return uiData.copy(
        initializing = false,
        isLoading = false,
        isSnackBarError = error != null,
    )
}

/**
 * A null value clears any earlier favorite result, while true or false stays until the next call.
 */
fun TrafficCamerasMapUiState.setFavoriteUpdated(isFavoriteAdded: Boolean?): TrafficCamerasMapUiState {
    val uiData = this as TrafficCamerasMapUiState.Data
    return uiData.copy(isFavoriteAdded = isFavoriteAdded)
}

/**
 * Unlike setSnackbarError, this leaves initializing and isSnackBarError untouched; a null error
 * clears the camera error flag.
 */
fun TrafficCamerasMapUiState.setCameraDetailsError(error: Throwable?): TrafficCamerasMapUiState {
    val uiData = this as TrafficCamerasMapUiState.Data

    return uiData.copy(
        isLoadingCameraError = error != null,
        isLoading = false
    )
}

/**
 * isLoadingCameraError is not reset here; updateSelectedCameraData clears it later.
 */
fun TrafficCamerasMapUiState.openCameraDetails(): TrafficCamerasMapUiState {
    val uiData = this as TrafficCamerasMapUiState.Data
    return uiData.copy(
        isLoading = true,
        isSnackBarError = false,
        openCameraDetails = true
    )
}

/**
 * cameraData is kept, so the next updateMapFeatures still refreshes its favorite flag.
 */
fun TrafficCamerasMapUiState.closeCameraDetails(): TrafficCamerasMapUiState {
    val uiData = this as TrafficCamerasMapUiState.Data
    return uiData.copy(
        isLoading = false,
        isSnackBarError = false,
        openCameraDetails = false
    )
}

/**
 * Both accessors cast to Data and throw on any other subtype.
 */
internal val TrafficCamerasMapUiState.cameraData: MapTrafficCamera?
    get() = (this as TrafficCamerasMapUiState.Data).cameraData

internal val TrafficCamerasMapUiState.favoriteCameras: List<TrafficFavoriteModel>
    get() = (this as TrafficCamerasMapUiState.Data).favorites
