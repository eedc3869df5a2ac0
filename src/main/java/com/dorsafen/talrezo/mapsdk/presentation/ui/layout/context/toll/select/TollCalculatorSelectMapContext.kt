/*
 * Draws the toll calculator's map-picking overlay: a top bar, a side button that recenters on the
 * user's location, a pin with a tooltip anchored at screen center, and a full-width action button
 * at the bottom. All text, actions and enabled state come from
 * TollCalculatorSelectMapConfiguration, and the layout keeps no state of its own. When the caller
 * asks for it, camera gesture listeners write the map's center and zoom into MapState when each
 * move or scale gesture ends. While a gesture runs, MapState is flagged as moving.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SideButtons
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.TopBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMoveListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnScaleListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.IconButtonList
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme.IconButtonModel
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.PinButton
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.PinButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.locationNew
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.Tooltip
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.TooltipTheme
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.autoWith
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener

/**
 * Listener registration depends on configureListeners. sideButtonsModifier is chained before this
 * layout's own constraints, so the caller's modifiers are applied first.
 */
@Composable
internal fun TollCalculatorSelectMapContext(
    configuration: TollCalculatorSelectMapConfiguration,
    view: MapView?,
    mapState: MapState,
    sideButtonsModifier: Modifier,
    configureListeners: Boolean
) {
    if (configureListeners) {
        // With a null view or a view without a map, this adds nothing and the layout still draws.
        ConfigureMapListeners(view, mapState)
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // centerRef is an invisible anchor. The other four references each hold a visible element.
        val (topBar, sideButtons, pinColumn, centerRef, buttonRef) = createRefs()
        val defaultPadding = TalreZoTheme.paddingDimensions.default
        // This spacing keeps the side buttons clear of the bottom action button.
        val bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel09

        TopBar(
            topBar,
            configuration = configuration.topBarConfiguration,
            theme = TopNavigationBarTheme.Companion.back
        )

        SideButtons(
            modifier = sideButtonsModifier
                .constrainAs(sideButtons) {
                    // The side buttons hang from the action button's top, not from the parent's
                    // bottom, so they stay above it whatever its height.
                    bottom.linkTo(buttonRef.top, margin = bottomPadding)
                    end.linkTo(parent.end, margin = defaultPadding)
                },
            reference = sideButtons,
            content = {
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
        )

        Column(
            modifier = Modifier
                .constrainAs(pinColumn) {
                    centerHorizontallyTo(parent)
                    // The column's bottom rests on the center anchor's top, so the pin's tip sits
                    // at the screen's center, not the column's middle.
                    bottom.linkTo(centerRef.top)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Tooltip(
                theme = TooltipTheme.Companion.autoWith,
                description = {
                    configuration.tooltipContent()
                }
            )
            VerticalSpacer03()
            // The empty trailing lambda gives the pin no click action.
            PinButton(
                theme = PinButtonTheme.locationNew,
                icon = TalreZoTheme.icons.pinMap.size32
            ) { }
        }

        // This Box has no content or size, so it measures zero by zero. Centered in the parent,
        // its top edge is the exact vertical midpoint used by the pin column.
        Box(
            modifier = Modifier
                .constrainAs(centerRef) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                }
        )

        Box(
            modifier = Modifier.constrainAs(buttonRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints stretches the box from the start link to the end link, so the
                // button inside can fill the width.
                width = Dimension.fillToConstraints
            }
        ) {
            // Enabled state and click handling come from the configuration, so the caller decides
            // when the picked point can be confirmed.
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TalreZoTheme.paddingDimensions.default),
                text = configuration.buttonConfiguration.text,
                enabled = configuration.buttonConfiguration.isEnabled,
                theme = ButtonTheme.Companion.filledM,
                onClick = configuration.buttonConfiguration.onClick
            )
        }
    }
}

/**
 * Keeps [mapState] in sync with the camera while the user scales or moves the map.
 */
@Composable
private fun ConfigureMapListeners(
    view: MapView?,
    mapState: MapState
) {
    // If either the view or its mapboxMap is null, no listeners are attached.
    view?.mapboxMap?.let { mapboxMap ->
        mapboxMap.addOnScaleListener(
            OnScaleListenerImpl.getInstance().apply {
                setOnScaleChangeBegin {
                    mapState.setIsMoving(true)
                }
                // Intermediate scale steps are ignored. MapState changes only at the start and end
                // of the gesture.
                setOnScaleChange {

                }
                setOnScaleChangeEnded {
                    // Coordinates are stored before isMoving is cleared, so anything that reacts
                    // to the moving flag turning false already sees the final center and zoom.
                    mapState.setCoordinatesAndZoom(
                        mapboxMap.cameraState.center,
                        zoom = mapboxMap.cameraState.zoom
                    )
                    mapState.setIsMoving(false)
                }
            }
        )
        mapboxMap.addOnMoveListener(
            OnMoveListenerImpl.getInstance().apply {
                // Panning follows the same pattern as scaling: flag on start, then store camera
                // center and zoom, then clear the flag on finish.
                setOnMoveStarted { mapState.setIsMoving(true) }
                setOnMoveFinished {
                    mapState.setCoordinatesAndZoom(
                        mapboxMap.cameraState.center,
                        zoom = mapboxMap.cameraState.zoom
                    )
                    mapState.setIsMoving(false)
                }
            }
        )
    }
}
