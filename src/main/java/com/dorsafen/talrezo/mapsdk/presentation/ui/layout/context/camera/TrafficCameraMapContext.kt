/*
 * Draws a full-screen traffic camera layout with a top bar and an empty bottom surface, and, when
 * enabled, attaches move, scale and click listeners to the map. Gesture callbacks mark the camera
 * as moving in both a local Compose flag and MapState. When a gesture ends, they push the camera's
 * center and zoom into MapState. A tap looks up service data at the point among the given
 * locations and animates the camera onto it. Only after that animation does it clear the moving
 * flag and pass the data to the configuration's callback.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.centerOnCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getSelectedFeatureZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryServiceData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.model.ServiceData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.TopBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMapClickListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMoveListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnScaleListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener

@Composable
internal fun TrafficCameraMapContext(
    configuration: TrafficCameraMapContextConfiguration,
    view: MapView?,
    mapState: MapState,
    locations: List<LocationModel>,
    mapListenersEnabled: Boolean
) {
    // Remembered so the flag survives recomposition and the listener callbacks keep writing to the
    // same state object.
    val isCameraMoving = remember { mutableStateOf(false) }
    // Listeners are attached during composition, so this branch runs again on each recomposition
    // while the parameter stays true.
    if (mapListenersEnabled) {
        ConfigureMapListeners(
            view = view,
            state = mapState,
            allLocations = locations,
            isCameraMoving = isCameraMoving,
            onCameraClicked = configuration.onCameraClicked
        )
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Exactly two references are created, one for each child placed below.
        val (topBar, bottomAlert) = createRefs()
        TopBar(
            reference = topBar,
            configuration = configuration.topBarConfiguration
        )
        BottomAlert(
            reference = bottomAlert
        )
    }
}

@Composable
private fun ConstraintLayoutScope.BottomAlert(
    reference: ConstrainedLayoutReference
) {
    // Anchored to the parent's bottom edge, with an empty content lambda, so only its background
    // color and shadow are drawn.
    Surface(
        modifier = Modifier
            .constrainAs(reference) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                // With both horizontal edges linked to the parent, fillToConstraints stretches the
                // width across the whole parent.
                width = Dimension.fillToConstraints
            },
        color = TalreZoTheme.colorScheme.background,
        shadowElevation = TalreZoTheme.elevations.shadowLevel1,
        content = { }
    )
}

@Composable
private fun ConfigureMapListeners(
    view: MapView?,
    state: MapState,
    allLocations: List<LocationModel>,
    isCameraMoving: MutableState<Boolean>,
    onCameraClicked: (ServiceData) -> Unit
) {
    // If either the view or its map is null, no listener is attached and nothing happens.
    view?.mapboxMap?.also { map ->
        map.addOnMoveListener(
            OnMoveListenerImpl.getInstance().apply {
                // Keyed on the captured objects, so a new lambda is built only when one of them
                // changes and the listener never holds stale references.
                setOnMoveStarted(remember(isCameraMoving, state) {
                    {
                        isCameraMoving.value = true
                        state.setIsMoving(true)
                    }
                })
                setOnMoveFinished(remember(isCameraMoving, state, map) {
                    {
                        isCameraMoving.value = false
                        // The center and zoom are read once the gesture has ended, so MapState
                        // receives the final resting position. The moving flag is cleared only
                        // after that update.
                        val coordinatesMap = map.cameraState.center
                        state.setCoordinatesAndZoom(coordinatesMap, map.cameraState.zoom)
                        state.setIsMoving(false)
                    }
                })
            }
        )

        map.addOnScaleListener(
            OnScaleListenerImpl.getInstance().apply {
                // Pinch gestures follow the same start and end pattern as drags.
                setOnScaleChangeBegin(remember(isCameraMoving, state) {
                    {
                        isCameraMoving.value = true
                        state.setIsMoving(true)
                    }
                })
                // Intermediate scale steps do nothing, so MapState only changes at the start and
                // end of a pinch.
                setOnScaleChange(remember { { } })
                setOnScaleChangeEnded(remember(isCameraMoving, state, map) {
                    {
                        isCameraMoving.value = false
                        val coordinatesMap = map.cameraState.center
                        state.setCoordinatesAndZoom(coordinatesMap, map.cameraState.zoom)
                        state.setIsMoving(false)
                    }
                })
            }
        )

        map.addOnMapClickListener(
            OnMapClickListenerImpl.getInstance().apply {
                // The list of locations and the callback are keys too, so a new list or handler
                // gives the listener a fresh lambda.
                setOnClick(remember(isCameraMoving, state, map, allLocations, onCameraClicked) {
                    callback@{ point ->
                        isCameraMoving.value = false
                        // The local flag is cleared, but MapState stays moving because a centering
                        // animation is about to start. MapState is reset only in onAnimationEnded,
                        // just before the tapped data is reported.
                        state.setIsMoving(true)

                        // Centers the map on the tapped service before reporting it
                        map.queryServiceData(point = point, locations = allLocations) { data ->
                            map.centerOnCoordinates(
                                zoom = map.getSelectedFeatureZoom(),
                                coordinates = data.coordinates,
                                onAnimationEnded = {
                                    state.setIsMoving(false)
                                    onCameraClicked(data)
                                }
                            )
                        }
                    }
                })
            }
        )
    }
}
