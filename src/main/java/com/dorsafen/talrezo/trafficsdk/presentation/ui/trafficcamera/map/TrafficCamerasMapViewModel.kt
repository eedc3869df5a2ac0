/*
 * Drives a traffic camera map screen by keeping one TrafficCamerasMapUiState in a StateFlow,
 * starting from an empty Data state. Every change builds a new state from the current one through
 * the state type's own methods and replaces it. On creation it takes the map position and a
 * location and camera pair from the navigation arguments, then starts one long-running collection
 * of map data, camera features and favorites. The UI's calls then open or close camera details,
 * toggle a favorite, record the map position and clear the error snackbar.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.map.GetMapDataUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.map.GetMapboxFeaturesUseCase
import com.dorsafen.talrezo.trafficsdk.presentation.extension.removeCameraIdArgument
import com.dorsafen.talrezo.trafficsdk.presentation.extension.removeLatitudeArgument
import com.dorsafen.talrezo.trafficsdk.presentation.extension.removeLocationIdArgument
import com.dorsafen.talrezo.trafficsdk.presentation.extension.removeLongitudeArgument
import com.dorsafen.talrezo.trafficsdk.presentation.extension.removeZoomArgument
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.favorites.addFavorite
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.favorites.hasFavorite
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.favorites.removeFavorite
import com.mapbox.geojson.Point
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TrafficCamerasMapViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getMapDataUseCase: GetMapDataUseCase,
    private val getMapboxFeaturesUseCase: GetMapboxFeaturesUseCase,
    private val getTrafficCameraByIdUseCase: GetTrafficCameraByIdUseCase,
    private val getFavoriteTrafficCamerasUseCase: GetFavoriteTrafficCamerasUseCase,
    private val updateFavoriteTrafficCamerasUseCase: UpdateFavoriteTrafficCamerasUseCase
) : ViewModel() {

    private val _trafficCamerasMapUiState = MutableStateFlow<TrafficCamerasMapUiState>(TrafficCamerasMapUiState.Data())
    val trafficCamerasMapUiState: StateFlow<TrafficCamerasMapUiState> = _trafficCamerasMapUiState

    /**
     * A getter, so each access reads the latest value rather than the one present when the
     * ViewModel was built.
     */
    private val currentState get() = _trafficCamerasMapUiState.value
    /**
     * The lambda ignores the previous value and simply stores the given state.
     */
    private fun updateState(state: TrafficCamerasMapUiState) = _trafficCamerasMapUiState.update { state }

    /**
     * checkRoutes runs first, so a restored position and any requested camera are applied before
     * the feature collection starts.
     */
    init {
        checkRoutes()
        fetchCamerasFeaturesList()
    }

    /**
     * Position is restored only when latitude, longitude and zoom are all present. Camera details
     * open only when both ids are present.
     */
    private fun checkRoutes() {
        updateStateWithExistingCoordinatesAndZoom(
            latitude = savedStateHandle.removeLatitudeArgument(),
            longitude = savedStateHandle.removeLongitudeArgument(),
            zoom = savedStateHandle.removeZoomArgument()
        )

        val locationId = savedStateHandle.removeLocationIdArgument()
        val cameraId = savedStateHandle.removeCameraIdArgument()
        if (locationId != null && cameraId != null) {
            getCamera(
                locationId = locationId,
                cameraId = cameraId
            )
        }
    }

    /**
     * combine emits only after each of the three flows has emitted once, and then again whenever
     * any of them emits, using the latest value of the others. Favorites are reduced to their
     * services list before they reach the state.
     */
    private fun fetchCamerasFeaturesList() {
        viewModelScope.launch {
            combine(
                getMapDataUseCase.execute(),
                getMapboxFeaturesUseCase.execute(DigitalServiceType.TRAFFIC_CAMERA.id),
                getFavoriteTrafficCamerasUseCase.execute(CacheMode.CACHE_FIRST_MODE)
            ) { mapData, features, favorites ->
                Triple(first = mapData, second = features, third = favorites.services)
            }.catch {
                // An error ends the whole combined collection. The map keeps whatever features it
                // last received, and the error snackbar shows, also when nothing arrived yet.
                Timber.e(it)
                // The collect below turns a null feature list into an empty one, so the map is
                // cleared rather than skipped.
                updateState(currentState.setSnackbarError(it))
            }.collect { (mapData, screenFeatures, favorites) ->
                updateState(
                    currentState.updateMapFeatures(
                        mapData = mapData,
                        locations = screenFeatures.orEmpty(),
                        favorites = favorites
                    )
                )
            }
        }
    }

    /**
     * onStart switches the state into open camera details before anything arrives. firstOrNull
     * keeps only the first camera and then cancels the upstream. If the flow fails, catch stores
     * the error in the details and the flow ends with no emission. A null cameraId is passed on as
     * a null Long.
     */
    fun getCamera(locationId: String, cameraId: Int?) {
        viewModelScope.launch {
            getTrafficCameraByIdUseCase.execute(cameraId?.let(Int::toLong))
                .onStart {
                    updateState(
                        currentState.openCameraDetails()
                    )
                }
                .catch { exception ->
                    updateState(
                        currentState.setCameraDetailsError(exception)
                    )
                }.onEach { camera ->
                    updateState(
                        currentState.updateSelectedCameraData(
                            camera = camera,
                            locationId = locationId
                        )
                    )
                }.firstOrNull()
        }
    }

    /**
     * Does nothing when no camera is selected. The new favorites list is built from the state at
     * call time. onStart clears the last add or remove result to null before the update runs. The
     * first emission then records whether the camera was added or removed.
     */
    fun updateFavoriteCamera() {
        viewModelScope.launch {
            currentState.cameraData?.let { mapCamera ->
                val (updatedFavorites, isAddedToFavorites) = buildFavoriteCamerasList(
                    data = mapCamera,
                    favorites = currentState.favoriteCameras
                )

                updateFavoriteTrafficCamerasUseCase.execute(updatedFavorites)
                    .onStart {
                        updateState(
                            currentState.setFavoriteUpdated(
                                isFavoriteAdded = null
                            )
                        )
                    }.catch {
                        updateState(
                            currentState.setSnackbarError(it)
                        )
                    }.onEach {
                        updateState(
                            currentState.setFavoriteUpdated(
                                isFavoriteAdded = isAddedToFavorites
                            )
                        )
                    }.firstOrNull()
            }
        }
    }

    /**
     * Toggles one camera. If it is already a favorite, it is removed and the result is false.
     * Otherwise it is appended with order equal to the current list size, so with three favorites
     * the new one gets order 3, and the result is true. A missing camera name becomes an empty
     * description.
     */
    private fun buildFavoriteCamerasList(
        data: MapTrafficCamera,
        favorites: List<TrafficFavoriteModel>
    ): Pair<List<TrafficFavoriteModel>, Boolean> {
        val cameraId = data.camera.cameraId
        val locationId = data.locationId

        return if (favorites.hasFavorite(locationId, cameraId)) {
            favorites.removeFavorite(locationId, cameraId) to false
        } else {
            favorites.addFavorite(
                locationId = locationId,
                cameraId = cameraId,
                serviceTypeId = data.serviceTypeId,
                description = data.camera.cameraName.orEmpty(),
                order = favorites.size
            ) to true
        }
    }

    /**
     * Stores the map's current zoom and centre point as reported by the UI.
     */
    fun onCoordinatesUpdated(zoom: Double, coordinates: Point) {
        updateState(
            currentState.updateStateWithCoordinatesAndZoom(
                zoom = zoom,
                latitude = coordinates.latitude(),
                longitude = coordinates.longitude()
            )
        )
    }

    private fun updateStateWithExistingCoordinatesAndZoom(
        latitude: Float?,
        longitude: Float?,
        zoom: Float?
    ) {
        // If any of the three values is missing, the default state is kept. The Float values are
        // widened to Double for the state.
        if (latitude == null || longitude == null || zoom == null) return

        updateState(
            currentState.updateStateWithCoordinatesAndZoom(
                zoom = zoom.toDouble(),
                latitude = latitude.toDouble(),
                longitude = longitude.toDouble()
            )
        )
    }

    /**
     * Closes the details view through the state's own transition.
     */
    fun closeCameraDetails() {
        updateState(
            currentState.closeCameraDetails()
        )
    }

    /**
     * Passing null clears a snackbar error set by the feature collection or by a favorite update.
     */
    fun resetError() {
        updateState(
            currentState.setSnackbarError(null)
        )
    }

}
