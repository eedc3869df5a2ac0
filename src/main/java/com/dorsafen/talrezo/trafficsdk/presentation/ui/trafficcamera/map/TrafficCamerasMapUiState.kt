/*
 * Holds the map screen state as an immutable sealed type whose one declared subtype, Data, is
 * never changed in place: the extension functions in the companion file cast to Data and return a
 * copy. That cast throws ClassCastException for any other subtype, so Data is the only state they
 * accept.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel

sealed class TrafficCamerasMapUiState {
    /**
     * The defaults describe the map before any data arrives: initializing stays true until
     * updateMapFeatures or setSnackbarError runs, and no camera is selected.
     */
    data class Data(
        val initializing: Boolean = true,
        val isLoadingCameraError: Boolean = false,
        val isLoading: Boolean = false,
        val isFavoriteAdded: Boolean? = null,
        val isSnackBarError: Boolean = false,
        val openCameraDetails: Boolean = false,
        val mapData: MapDataModel? = null,
        val locations: List<LocationModel> = listOf(),
        val cameraData: MapTrafficCamera? = null,
        val favorites: List<TrafficFavoriteModel> = listOf(),
        val zoom: Double = DEFAULT_ZOOM,
        val latitude: Double = PORTUGAL_CENTER_LATITUDE,
        val longitude: Double = PORTUGAL_CENTER_LONGITUDE,
    ) : TrafficCamerasMapUiState() {
        /**
         * These constants are the starting zoom level and map centre. They stay in use until
         * updateStateWithCoordinatesAndZoom writes the map's own position.
         */
        companion object {
            private const val DEFAULT_ZOOM = 6.0
            private const val PORTUGAL_CENTER_LATITUDE = 39.399872
            private const val PORTUGAL_CENTER_LONGITUDE = -8.224454
        }
    }
}
