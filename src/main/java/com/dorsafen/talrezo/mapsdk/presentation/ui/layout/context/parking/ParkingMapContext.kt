/*
 * Shows a parking overlay on a Mapbox map and keeps its Compose state in step with map events.
 * ParkingMapContext holds saveable states for camera motion, gesture progress, colored-zone data
 * and search text. It passes them to ParkingMapContextContent for display and, while
 * listenersEnabled is true, to ConfigureMapListeners, which writes them from source loads, pinch,
 * pan and click events. Each finished gesture or click queries the zone and the parking prediction
 * again, then stores the camera center and zoom in MapState. A pending selected search result is
 * consumed by setting it back to null once the multi-services source is ready.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.enums.SelectedSearchResultType
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.SELECTED_FEATURE_ZOOM
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.centerOnCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getSelectedFeatureZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryColoredZoneFeature
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryParkingPredictions
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryServiceData
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.isMultiServicesSourceLoaded
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.isMultiServicesSourceSelectedFeatureZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.isParkingHelperSourceLoaded
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMapClickListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMoveListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnScaleListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener
import kotlinx.coroutines.awaitCancellation

/**
 * Owns every piece of state shared between the listeners and the content, so both sides read and
 * write the same MutableState instances; the states live here, not inside the animated block.
 */
@Composable
internal fun ParkingMapContext(
    configuration: ParkingMapContextConfiguration,
    view: MapView?,
    mapState: MapState,
    locations: List<LocationModel>,
    searchBarModifier: Modifier,
    sideButtonsModifier: Modifier,
    listenersEnabled: Boolean,
    onSearchBarClicked: (String) -> Unit
) {
    // Both flags survive recreation through rememberSaveable; only the gesture callbacks in
    // ConfigureMapListeners set them, and the content only reads them.
    val isCameraMoving = rememberSaveable { mutableStateOf(false) }
    val isGestureInProgress = rememberSaveable { mutableStateOf(false) }

    // Stays null until the first colored-zone query answers; the style-load effect, source loads,
    // gestures and clicks overwrite it with the latest answer.
    val parkingUiData = rememberSaveable {
        mutableStateOf<ParkingUiData?>(null)
    }

    val hasPreFilledQuery = configuration.searchBarQuery
    // The configured query only seeds the field and names its saved entry; later labels come from
    // the selected result below, and what the user typed survives recompositions and saved-state
    // restores, also once the configured query is cleared.
    val searchBarQuery = rememberSaveable(key = hasPreFilledQuery) {
        mutableStateOf(configuration.searchBarQuery)
    }

    // When disabled, nothing here moves the motion flags or the camera fields in MapState, but the
    // style-load effect below still refreshes parkingUiData.
    if (listenersEnabled) {
        ConfigureMapListeners(
            view = view,
            mapState = mapState,
            configuration = configuration,
            locations = locations,
            isCameraMoving = isCameraMoving,
            isGestureInProgress = isGestureInProgress,
            parkingUiData = parkingUiData
        )
    }

    // The states are remembered outside this block, so fading the content out and in again keeps
    // the flags, zone data and typed text.
    AnimatedVisibility(
        visible = configuration.showContent,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(100))
    ) {
        ParkingMapContextContent(
            configuration = configuration,
            searchBarModifier = searchBarModifier,
            onSearchBarClicked = onSearchBarClicked,
            searchBarQuery = searchBarQuery,
            isCameraMoving = isCameraMoving,
            sideButtonsModifier = sideButtonsModifier,
            parkingUiData = parkingUiData,
            isGestureInProgress = isGestureInProgress,
            mapState = mapState,
            view = view
        )
    }

    // Keyed on Unit, so it runs once per entry into composition with the view present at that
    // moment; a null view ends the effect without subscribing.
    LaunchedEffect(Unit) {
        val mapboxMap = view?.mapboxMap ?: return@LaunchedEffect

        // The callback fires on each style load, including later style reloads, and refreshes the
        // zone data each time.
        val styleLoaded = mapboxMap.subscribeStyleLoaded {
            mapboxMap.queryColoredZoneFeature { color, zoneName, isBillable, onStreetId, hasParkingPasses ->
                parkingUiData.value = ParkingUiData(
                    color = color,
                    zoneName = zoneName,
                    isBillable = isBillable,
                    onStreetId = onStreetId,
                    hasParkingPasses = hasParkingPasses
                )
            }
        }
        // Suspending until cancellation keeps the subscription alive exactly as long as this
        // composable is in composition; the finally block releases it on exit.
        try {
            awaitCancellation()
        } finally {
            styleLoaded.cancel()
        }
    }

    // Runs again whenever the selection changes; a null selection or null label leaves the text
    // untouched, so clearing a consumed selection does not empty the search bar.
    LaunchedEffect(configuration.selectedSearchResult.value) {
        configuration.selectedSearchResult.value?.label?.let { searchBarQuery.value = it }
    }
}

/**
 * Wires map events to the shared states: source-data loads fill initial predictions and consume a
 * pending selection, pinch and pan gestures refresh zone, prediction and camera data when they
 * end, and clicks center on a tapped service.
 */
@Composable
private fun ConfigureMapListeners(
    view: MapView?,
    mapState: MapState,
    configuration: ParkingMapContextConfiguration,
    locations: List<LocationModel>,
    parkingUiData: MutableState<ParkingUiData?>,
    isGestureInProgress: MutableState<Boolean>,
    isCameraMoving: MutableState<Boolean>
) {
    // Predictions for the initial coordinates are only queried until a first result arrives
    val predictionsRetrieved = rememberSaveable {
        mutableStateOf(false)
    }

    // With no view or no map, no subscription and no listener is registered.
    view?.mapboxMap?.let { mapboxMap ->
        mapboxMap.subscribeSourceDataLoaded { sourceData ->
            if (sourceData.isParkingHelperSourceLoaded() && !predictionsRetrieved.value) {
                mapboxMap.queryParkingPredictions(mapState.coordinates) { parkingPredictions ->
                    parkingPredictions?.let {
                        // Set only for a non-null answer, so a null answer lets the next source
                        // load try again; being saveable, the flag also suppresses this query
                        // after a state restore.
                        predictionsRetrieved.value = true
                        configuration.predictionsConfiguration?.onStreetPredictions?.onRetrieved?.invoke(it)
                        // The prediction's color string picks the ParkingPredictionType constant
                        // with the same name.
                        mapState.parkingPredictionType = ParkingPredictionType.valueOf(it.color)
                    }
                }
            }

            // Runs on every source-data event, whichever source loaded.
            mapboxMap.queryColoredZoneFeature { color, zoneName, isBillable, onStreetId, hasParkingPasses ->
                parkingUiData.value = ParkingUiData(
                    color = color,
                    zoneName = zoneName,
                    isBillable = isBillable,
                    onStreetId = onStreetId,
                    hasParkingPasses = hasParkingPasses
                )
            }

            // The selection waits until an event arrives with the multi-services source loaded at
            // the selected-feature zoom; earlier events leave it pending.
            configuration.selectedSearchResult.value?.let { selectedResult ->
                if (sourceData.isMultiServicesSourceLoaded() && sourceData.isMultiServicesSourceSelectedFeatureZoom()) {
                    val point = Point.fromLngLat(
                        selectedResult.longitude,
                        selectedResult.latitude
                    )

                    when (selectedResult.type) {
                        SelectedSearchResultType.LOCATION -> {
                            // The equality check drops the answer if the selection changed or was
                            // cleared while the query ran, and clearing it afterwards delivers
                            // each selection to onFeatureClick once.
                            mapboxMap.queryServiceData(point, locations) { serviceData ->
                                if (configuration.selectedSearchResult.value == selectedResult) {
                                    configuration.onFeatureClick.invoke(serviceData)
                                    configuration.selectedSearchResult.value = null
                                }
                            }
                        }

                        SelectedSearchResultType.HERE -> {
                            // A HERE result is consumed without any feature callback.
                            configuration.selectedSearchResult.value = null
                        }
                    }
                }
            }

        }
        mapboxMap.apply {
            // Pinch begin marks the gesture and MapState as moving, but the camera-moving flag is
            // only set by the first scale change, which also tracks zoom live.
            addOnScaleListener(OnScaleListenerImpl.getInstance().apply {
                setOnScaleChangeBegin {
                    isGestureInProgress.value = true
                    mapState.setIsMoving(true)
                }

                setOnScaleChange {
                    isCameraMoving.value = true
                    mapState.zoom = mapboxMap.cameraState.zoom
                }

                // The end clears both flags, refreshes zone and prediction data for the new view,
                // and commits center and zoom before MapState stops moving.
                setOnScaleChangeEnded {
                    isCameraMoving.value = false
                    isGestureInProgress.value = false
                    mapboxMap.queryColoredZoneFeature { color, zoneName, isBillable, onStreetId, hasParkingPasses ->
                        parkingUiData.value = ParkingUiData(
                            color = color,
                            zoneName = zoneName,
                            isBillable = isBillable,
                            onStreetId = onStreetId,
                            hasParkingPasses = hasParkingPasses
                        )
                    }

                    // Unlike the initial query, this one passes no coordinates and runs on every
                    // gesture end; a null answer still reaches onRetrieved and resets the
                    // prediction type to null.
                    mapboxMap.queryParkingPredictions { parkingPredictions ->
                        configuration.predictionsConfiguration?.onStreetPredictions?.onRetrieved?.invoke(
                            parkingPredictions
                        )
                        val prediction =
                            parkingPredictions?.color?.let { color -> ParkingPredictionType.valueOf(color) }
                        mapState.parkingPredictionType = prediction
                    }

                    val newMapCoordinates = mapboxMap.cameraState.center
                    mapState.setCoordinatesAndZoom(newMapCoordinates, mapboxMap.cameraState.zoom)
                    mapState.setIsMoving(false)
                }
            })

            // Pan follows the pinch sequence, except that both flags are set as soon as the move
            // starts.
            addOnMoveListener(OnMoveListenerImpl.getInstance().apply {
                setOnMoveStarted {
                    isCameraMoving.value = true
                    isGestureInProgress.value = true
                    mapState.setIsMoving(true)
                }

                setOnMoveFinished {
                    isCameraMoving.value = false
                    isGestureInProgress.value = false
                    mapboxMap.queryColoredZoneFeature { color, zoneName, isBillable, onStreetId, hasParkingPasses ->
                        parkingUiData.value = ParkingUiData(
                            color = color,
                            zoneName = zoneName,
                            isBillable = isBillable,
                            onStreetId = onStreetId,
                            hasParkingPasses = hasParkingPasses
                        )
                    }

                    mapboxMap.queryParkingPredictions { parkingPredictions ->
                        configuration.predictionsConfiguration?.onStreetPredictions?.onRetrieved?.invoke(
                            parkingPredictions
                        )
                        val prediction =
                            parkingPredictions?.color?.let { color -> ParkingPredictionType.valueOf(color) }
                        mapState.parkingPredictionType = prediction
                    }

                    val newMapCoordinates = mapboxMap.cameraState.center
                    mapState.setCoordinatesAndZoom(newMapCoordinates, mapboxMap.cameraState.zoom)
                    mapState.setIsMoving(false)
                }
            })

            addOnMapClickListener(OnMapClickListenerImpl.getInstance().apply {
                // MapState is marked moving before the service query, and everything else waits
                // for that query's answer.
                setOnClick { point ->
                    mapState.setIsMoving(true)
                    mapboxMap.queryServiceData(point, locations) { serviceData ->
                        // Centering on a clicked service never zooms out below 18
                        val zoom = mapboxMap.cameraState.zoom.coerceAtLeast(SELECTED_FEATURE_ZOOM)
                        // For example, a camera at zoom 20 stays at 20 if the constant is lower,
                        // while one below the constant is raised to it; the same clamped value is
                        // later stored in MapState.
                        mapboxMap.centerOnCoordinates(
                            zoom = zoom,
                            coordinates = serviceData.coordinates
                        ) {
                            // Inside the animation callback the zone is queried at the service's
                            // coordinates, and onFeatureClick comes last, after MapState holds the
                            // new position.
                            mapboxMap.queryColoredZoneFeature(serviceData.coordinates) { color, zoneName, isBillable, onStreetId, hasParkingPasses ->
                                parkingUiData.value = ParkingUiData(
                                    color = color,
                                    zoneName = zoneName,
                                    isBillable = isBillable,
                                    onStreetId = onStreetId,
                                    hasParkingPasses = hasParkingPasses
                                )
                            }

                            mapboxMap.queryParkingPredictions { parkingPredictions ->
                                configuration.predictionsConfiguration?.onStreetPredictions?.onRetrieved?.invoke(
                                    parkingPredictions
                                )
                                val prediction =
                                    parkingPredictions?.color?.let { color -> ParkingPredictionType.valueOf(color) }
                                mapState.parkingPredictionType = prediction
                            }

                            mapState.setCoordinatesAndZoom(serviceData.coordinates, zoom)
                            mapState.setIsMoving(false)
                            configuration.onFeatureClick.invoke(serviceData)
                        }
                    }
                }
            })
        }

        // Fills the zone panel right away instead of waiting for a gesture or source event.
        mapboxMap.queryColoredZoneFeature { color, zoneName, isBillable, onStreetId, hasParkingPasses ->
            parkingUiData.value = ParkingUiData(
                color = color,
                zoneName = zoneName,
                isBillable = isBillable,
                onStreetId = onStreetId,
                hasParkingPasses = hasParkingPasses
            )
        }

        // Moves the camera to a pending selection but does not clear it; the source-data handler
        // consumes it once the map reaches the selected-feature zoom.
        configuration.selectedSearchResult.value?.let {
            val point = Point.fromLngLat(
                it.longitude,
                it.latitude
            )
            val zoom = mapboxMap.getSelectedFeatureZoom()

            mapboxMap.centerOnCoordinates(
                zoom = zoom,
                coordinates = point
            ) {
                // After the animation the zoom is read from getSelectedFeatureZoom again, not
                // taken from the local value.
                mapState.setCoordinatesAndZoom(point, mapboxMap.getSelectedFeatureZoom())
            }
        }
    }
}
