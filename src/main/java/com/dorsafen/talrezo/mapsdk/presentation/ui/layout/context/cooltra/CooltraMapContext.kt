/*
 * Draws a full-screen map overlay with a top bar and one side button that recenters on the user's
 * location, and can attach camera and tap listeners that keep a MapState in sync. Scale and move
 * gestures set the state to moving when they start. When they end, they copy the camera's center
 * and zoom into the state and then clear the moving flag. A tap queries for a scooter at the
 * tapped point and, when one with offers and coordinates is found, calls onScooterClick and
 * animates the camera to it. The state is updated only after that animation ends.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.cooltra

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getOffers
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.centerOnCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getSelectedFeatureZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryScooter
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SideButtons
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.TopBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMapClickListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMoveListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnScaleListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.IconButtonList
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme.IconButtonModel
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener

@Composable
fun CooltraMapContext(
    configuration: CooltraMapContextConfiguration,
    view: MapView?,
    mapState: MapState,
    sideButtonsModifier: Modifier,
    configureListeners: Boolean,
) {
    // This call runs directly in composition rather than inside an effect, so it runs again on
    // every recomposition in which configureListeners is true.
    if (configureListeners) {
        ConfigureMapListeners(
            view = view,
            state = mapState,
            onScooterClick = configuration.onScooterClick
        )
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        val (topBar, sideButtons) = createRefs()
        // This spacing is used only as the bottom margin that lifts the side buttons off the
        // bottom edge.
        val defaultPadding = TalreZoTheme.spacingDimensions.spacingLevel06

        TopBar(
            topBar,
            configuration.topBarConfiguration
        )

        // The caller's modifier comes first and the constraint is added after it, pinning the
        // buttons to the parent's bottom-end corner.
        val sideButtonsConstraintLayoutModifier = sideButtonsModifier
            .constrainAs(sideButtons) {
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom, margin = defaultPadding)
            }

        SideButtons(
            sideButtonsConstraintLayoutModifier,
            sideButtons
        ) {
            // The list holds exactly one button, whose action is the configuration's recenter
            // callback.
            IconButtonList(
                icons = listOf(
                    IconButtonModel(
                        icon = TalreZoTheme.icons.localization.size32,
                        tint = TalreZoTheme.colorScheme.secondaryDark500,
                        action = configuration.onCenterMyLocationButtonClick
                    )
                )
            )
        }
    }
}

@Composable
private fun ConfigureMapListeners(
    view: MapView?,
    state: MapState,
    onScooterClick: (List<Offers>, Point) -> Unit
) {
    // When the view or its mapboxMap is null, no listener is registered and the state never
    // receives camera updates.
    view?.mapboxMap?.let { mapboxMap ->
        val onScaleListener = OnScaleListenerImpl.getInstance()
        onScaleListener.setOnScaleChangeBegin {
            state.setIsMoving(true)
        }
        // Intermediate scale steps leave the state alone, so center and zoom change only once the
        // gesture has finished.
        onScaleListener.setOnScaleChange {
        }
        onScaleListener.setOnScaleChangeEnded {
            // The final center and zoom are read from the live camera state at gesture end, so the
            // stored values match where the map actually settled.
            state.setCoordinatesAndZoom(
                mapboxMap.cameraState.center,
                mapboxMap.cameraState.zoom
            )
            state.setIsMoving(false)
        }
        mapboxMap.addOnScaleListener(onScaleListener)

        val onMoveListener = OnMoveListenerImpl.getInstance()
        onMoveListener.setOnMoveStarted {
            state.setIsMoving(true)
        }
        // Moves follow the same pattern as scaling: the flag goes up on start, and on finish the
        // camera is copied into the state before the flag goes down.
        onMoveListener.setOnMoveFinished {
            state.setCoordinatesAndZoom(
                mapboxMap.cameraState.center,
                mapboxMap.cameraState.zoom
            )
            state.setIsMoving(false)
        }
        mapboxMap.addOnMoveListener(onMoveListener)

        val onMapClickListener = OnMapClickListenerImpl.getInstance()
        onMapClickListener.setOnClick { point: Point ->
            mapboxMap.queryScooter(point) { feature ->
                val offers = feature.getOffers()
                val center = feature.getCoordinates()
                // A scooter is acted on only if it has both offers and coordinates; otherwise no
                // callback runs, the camera stays where it is and the state is not marked moving.
                if (offers != null && center != null) {
                    // The moving flag is raised before the callback and the animation, so
                    // observers treat the map as moving until onAnimationEnded clears it.
                    state.setIsMoving(true)
                    onScooterClick(offers, center)
                    // getSelectedFeatureZoom is read once for the animation target and again when
                    // the animation ends, and the state stores the second reading.
                    mapboxMap.centerOnCoordinates(
                        zoom = mapboxMap.getSelectedFeatureZoom(),
                        coordinates = center,
                        onAnimationEnded = {
                            state.setCoordinatesAndZoom(center, mapboxMap.getSelectedFeatureZoom())
                            state.setIsMoving(false)
                        }
                    )
                }
            }
        }
        mapboxMap.addOnMapClickListener(onMapClickListener)
    }
}
