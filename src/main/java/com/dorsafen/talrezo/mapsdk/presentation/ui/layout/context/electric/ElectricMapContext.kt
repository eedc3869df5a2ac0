/*
 * Builds the electric-map overlay on a Mapbox MapView: a top bar, a search bar, side buttons and a
 * bottom surface, laid out in a ConstraintLayout, with map listeners wired in optionally.
 * ElectricMapContext holds two pieces of state: a flag that makes the search bar drop focus while
 * the map moves or scales, and the search text, which is replaced by the label of any selected
 * search result. ConfigureMapListeners writes the camera center and zoom into MapState when
 * gestures end and turns clicked points into stations through onStationClick. It also handles a
 * pending selected search result once the multi-services source has loaded, then clears it.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.electric

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.enums.SelectedSearchResultType
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.centerOnCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getSelectedFeatureZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.isMultiServicesSourceLoaded
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.isMultiServicesSourceSelectedFeatureZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryElectricStation
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SearchBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SideButtons
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.TopBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMapClickListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMoveListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnScaleListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.IconButtonList
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme.IconButtonModel
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener

/**
 * Map listeners are attached during composition, and only while listenToMapEvents is true. The
 * search text lives here and is read by both the search bar and the focus callback.
 */
@Composable
internal fun ElectricMapContext(
    configuration: ElectricMapContextConfiguration,
    view: MapView?,
    mapState: MapState,
    searchBarModifier: Modifier,
    sideButtonsModifier: Modifier,
    listenToMapEvents: Boolean,
    onSearchBarClicked: (String?) -> Unit
) {
    // Set to true when a move or scale gesture begins, and set back to false when it ends or the
    // map is clicked. SearchBar gets it as clearFocus.
    val clearSearchFocus = remember {
        mutableStateOf(false)
    }

    // Keyed on the configured query, so a new incoming query throws away the saved text, while the
    // same query keeps it across recreation. Clearing the bar stores null, which is shown as an
    // empty string.
    val searchBarQueryState = rememberSaveable(
        key = configuration.searchBarQuery
    ) {
        mutableStateOf(configuration.searchBarQuery)
    }

    if (listenToMapEvents) {
        ConfigureMapListeners(
            view = view,
            mapState = mapState,
            clearSearchFocus = clearSearchFocus,
            onStationClick = configuration.onStationClick,
            selectedSearchResult = configuration.selectedSearchResult
        )
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // bottomAlertRef is created here so the side buttons can be pinned to the top edge of the
        // bottom surface.
        val (topBarRef, searchBarRef, sideButtonsRef, bottomAlertRef) = createRefs()
        val defaultPadding = TalreZoTheme.paddingDimensions.default

        TopBar(topBarRef, configuration.topBarConfiguration)

        SearchBar(
            searchBarRef,
            modifier = searchBarModifier
                .constrainAs(searchBarRef) {
                    top.linkTo(topBarRef.bottom)
                    start.linkTo(parent.start, defaultPadding)
                    end.linkTo(parent.end, defaultPadding)
                    width = Dimension.fillToConstraints
                }
                .onFocusChanged {
                    // Fires only when focus is gained, not lost. It passes the current text, which
                    // may be null after a clear.
                    if (it.hasFocus) {
                        onSearchBarClicked(searchBarQueryState.value)
                    }
                },
            searchBarQuery = searchBarQueryState.value ?: "",
            searchBarPlaceholder = configuration.searchBarPlaceholder ?: "",
            clearFocus = clearSearchFocus.value,
            onQueryCleared = { searchBarQueryState.value = null }
        )

        SideButtons(
            modifier = sideButtonsModifier
                .constrainAs(sideButtonsRef) {
                    end.linkTo(parent.end)
                    // The side buttons sit above the bottom surface, not at the parent's bottom
                    // edge.
                    bottom.linkTo(bottomAlertRef.top)
                },
            sideButtonsRef
        ) {
            // The favorite toggle is listed first, then the button that recenters on the user's
            // location.
            IconButtonList(
                icons = listOf(
                    FavoriteButton(configuration.favoriteButtonConfiguration),
                    IconButtonModel(
                        icon = TalreZoTheme.icons.localization.size32,
                        tint = TalreZoTheme.colorScheme.getSecondaryDark500(),
                        action = configuration.onCenterMyLocationButtonClick
                    )
                )
            )
        }

        BottomAlert(bottomAlertRef)
    }

    // Re-runs whenever the selected result changes. A result with a label overwrites the search
    // text. A null result or null label leaves the text alone, so the listeners setting the
    // selection to null later does not wipe the bar.
    LaunchedEffect(configuration.selectedSearchResult.value) {
        configuration.selectedSearchResult.value?.label?.let {
            searchBarQueryState.value = it
        }
    }
}

/**
 * A full-width surface pinned to the parent's bottom, drawn in the background color with a
 * level-one shadow. SideButtons are constrained to its top edge.
 */
@Composable
private fun ConstraintLayoutScope.BottomAlert(bottomAlertRef: ConstrainedLayoutReference) {
    Surface(
        modifier = Modifier.constrainAs(bottomAlertRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        },
        color = TalreZoTheme.colorScheme.background,
        shadowElevation = TalreZoTheme.elevations.shadowLevel1
    ) {

    }
}

/**
 * Does nothing when the view or its mapboxMap is null. Every listener writes through the shared
 * MutableState values, so the composable above sees the changes.
 */
@Composable
private fun ConfigureMapListeners(
    view: MapView?,
    mapState: MapState,
    clearSearchFocus: MutableState<Boolean>,
    onStationClick: (Feature) -> Unit,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>
) {
    // Acts only when a selected result is pending and the loaded data is the multi-services source
    // at the selected-feature zoom. The selection is cleared after handling so later source loads
    // do not handle it again.
    view?.mapboxMap?.let { mapboxMap ->
        mapboxMap.subscribeSourceDataLoaded { data ->
            selectedSearchResult.value?.let { model ->
                if (data.isMultiServicesSourceLoaded() && data.isMultiServicesSourceSelectedFeatureZoom()) {
                    // fromLngLat takes longitude first, so the model's fields are passed in that
                    // order.
                    val point = Point.fromLngLat(model.longitude, model.latitude)
                    when(model.type) {
                        // For a LOCATION result, the station at the result's point is looked up,
                        // reported, and the selection is cleared inside the query callback.
                        SelectedSearchResultType.LOCATION -> mapboxMap.queryElectricStation(point) { feature ->
                            onStationClick(feature)
                            selectedSearchResult.value = null
                        }
                        // A HERE result is cleared right away, with no station lookup.
                        SelectedSearchResultType.HERE -> selectedSearchResult.value = null
                    }
                }
            }
        }

        // The search bar drops focus and isMoving is raised as soon as a pinch starts.
        mapboxMap.addOnScaleListener(
            OnScaleListenerImpl.getInstance().apply {
                setOnScaleChangeBegin {
                    clearSearchFocus.value = true
                    mapState.setIsMoving(true)
                }
                // Scale changes during the gesture are ignored. The camera is only stored when the
                // gesture ends.
                setOnScaleChange { }
                setOnScaleChangeEnded {
                    clearSearchFocus.value = false
                    val cameraCenter = mapboxMap.cameraState.center
                    // Center and zoom are written before isMoving goes false, so anyone reacting
                    // to the end of movement reads the final camera.
                    mapState.setCoordinatesAndZoom(cameraCenter, mapboxMap.cameraState.zoom)
                    mapState.setIsMoving(false)
                }
            }
        )

        // Same pattern as scaling: pans raise isMoving and clear focus, and the final camera is
        // stored when the pan finishes.
        mapboxMap.addOnMoveListener(
            OnMoveListenerImpl.getInstance().apply {
                setOnMoveStarted {
                    clearSearchFocus.value = true
                    mapState.setIsMoving(true)
                }
                setOnMoveFinished {
                    clearSearchFocus.value = false
                    val cameraCenter = mapboxMap.cameraState.center
                    mapState.setCoordinatesAndZoom(cameraCenter, mapboxMap.cameraState.zoom)
                    mapState.setIsMoving(false)
                }
            }
        )

        mapboxMap.addOnMapClickListener(
            OnMapClickListenerImpl.getInstance().apply {
                // isMoving is set once a station with coordinates is found, and cleared in the
                // centering callback when the animation finishes.
                setOnClick { point ->
                    clearSearchFocus.value = false

                    // The focus flag is reset before the tapped point is checked for an electric
                    // station.
                    mapboxMap.queryElectricStation(point) { feature ->
                        onStationClick(feature)

                        // A station without coordinates is still reported, but the camera does not
                        // move and isMoving is never raised.
                        feature.getCoordinates()?.let { coordinates ->
                            mapState.setIsMoving(true)
                            mapboxMap.centerOnCoordinates(
                                zoom = mapboxMap.getSelectedFeatureZoom(),
                                coordinates = coordinates
                            ) {
                                // The stored center is the station's coordinates, not the camera
                                // center read back. The zoom comes from the same
                                // getSelectedFeatureZoom used to animate.
                                mapState.setCoordinatesAndZoom(
                                    center = coordinates,
                                    zoom = mapboxMap.getSelectedFeatureZoom()
                                )
                                mapState.setIsMoving(false)
                            }
                        }
                    }
                }
            }
        )

        // On composition, a pending selected result recenters the camera at its point, and
        // MapState is updated when the animation ends. Unlike the click path, isMoving is not
        // changed here, and the selection is cleared only by the source-load subscription.
        selectedSearchResult.value?.let {
            val point = Point.fromLngLat(it.longitude, it.latitude)
            mapboxMap.centerOnCoordinates(
                zoom = mapboxMap.getSelectedFeatureZoom(),
                coordinates = point,
                onAnimationEnded = {
                    mapState.setCoordinatesAndZoom(
                        center = point,
                        zoom = mapboxMap.getSelectedFeatureZoom()
                    )
                }
            )
        }
    }
}

/**
 * isToggled picks the filled icon with the yellow tint, otherwise the outline icon with the
 * secondary dark tint. onClick is passed through unchanged as the action.
 */
@Composable
private fun FavoriteButton(configuration: FavoriteButtonConfiguration): IconButtonModel {
    val icon = if(configuration.isToggled) {
        TalreZoTheme.icons.favoriteFill.size32
    } else {
        TalreZoTheme.icons.favorite.size32
    }
    val textColor = if(configuration.isToggled) {
        TalreZoTheme.colorScheme.getContentYellow200Color()
    } else {
        TalreZoTheme.colorScheme.getSecondaryDark500()
    }

    return IconButtonModel(
        icon = icon,
        tint = textColor,
        action = configuration.onClick
    )
}
