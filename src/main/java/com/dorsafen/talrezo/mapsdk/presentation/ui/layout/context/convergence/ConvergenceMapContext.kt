/*
 * Draws the map overlay (search bar, an optional filter tag, side buttons, and a parking pin with
 * its puck) and keeps it in step with the map camera. Saveable state holds the parking zone data,
 * whether the pin is moving and whether search focus must be cleared. When configureListeners is
 * true, ConfigureMapListeners installs gesture, click and source-load handlers on the Mapbox map.
 * Those handlers write results into that state and into MapState, which recomposes the pin and
 * puck. A selected search result set by the caller puts its label in the search bar and moves the
 * camera to it; the source-load handler resolves and clears it.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorsafen.talrezo.mapsdk.domain.location.model.enums.SelectedSearchResultType
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.centerOnCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getFeatureBySourceId
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getSelectedFeatureZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.isMultiServicesSourceLoaded
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.isMultiServicesSourceSelectedFeatureZoom
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.isParkingHelperSourceLoaded
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryColoredZoneFeature
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryFeature
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryParkingPredictions
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.ParkingPinPoint
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.ParkingPuck
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.PredictionConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SearchBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SideButtons
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMapClickListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnMoveListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.listener.OnScaleListenerImpl
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.PinButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.parkingEnabled
import com.dorsafen.talrezo.uitoolkit.ui.tag.Tag
import com.dorsafen.talrezo.uitoolkit.ui.tag.TagButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.tag.TagTheme
import com.dorsafen.talrezo.uitoolkit.ui.tag.sizeL
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener

/**
 * Lays out the overlay with ConstraintLayout. The pin and puck appear only after a colored zone
 * query has filled parkingUiData, so nothing parking-related is drawn until the first query
 * completes.
 */
@Composable
internal fun ConvergenceMapContext(
    configuration: ConvergenceMapContextConfiguration,
    mapState: MapState,
    mapView: MapView?,
    searchBarModifier: Modifier,
    sideButtonsModifier: Modifier,
    configureListeners: Boolean,
    onSearchBarClicked: (String) -> Unit
) {
    // Set to true while a scale or pan gesture is in progress and back to false when it ends. It
    // reaches SearchBar as clearFocus, so the search field loses focus while the map is dragged.
    val clearSearchFocus = rememberSaveable { mutableStateOf(false) }
    // Switches the pin between its two looks: with showPin true, a resting map shows the tooltip
    // and a moving map shows the bare pin. It also gives ParkingPuck its moving colour.
    val isPinMoving = rememberSaveable { mutableStateOf(false) }
    // Stays null until a queryColoredZoneFeature callback replaces it with the zone under the
    // camera or under a clicked feature.
    val parkingUiData = rememberSaveable { mutableStateOf<ParkingUiData?>(null) }
    // The source subscription of the last listener setup, cancelled when a later setup replaces
    // it.
    val sourceSubscription = remember { mutableStateOf<Cancelable?>(null) }
    val searchBarQuery = configuration.searchBarQuery
    // The caller's query only seeds the field and names its saved entry; later labels come from
    // the selected result below. Local changes, such as clearing or a selected result label,
    // survive recomposition and saved state, also once the caller clears its query.
    val searchBarQueryState = rememberSaveable(key = searchBarQuery) {
        mutableStateOf(configuration.searchBarQuery)
    }

    // When configureListeners is false, no gesture or source handlers are installed. parkingUiData
    // is then filled only by the one-shot query in the LaunchedEffect below.
    if (configureListeners) {
        // The setup is not wrapped in an effect, so it runs again each time this call recomposes.
        // Each run cancels the earlier source subscription before subscribing anew.
        ConfigureMapListeners(
            mapView = mapView,
            mapState = mapState,
            configuration = configuration,
            parkingUiData = parkingUiData,
            isPinMoving = isPinMoving,
            clearSearchFocus = clearSearchFocus,
            sourceSubscription = sourceSubscription
        )
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // pinPoint and puck are passed to each other below, so each can be constrained relative to
        // the other.
        val (searchBar, tag, sideButtons, pinPoint, puck) = createRefs()

        val paddingDefault = TalreZoTheme.paddingDimensions.default
        val spacingLevel04 = TalreZoTheme.spacingDimensions.spacingLevel04

        SearchBar(
            modifier = searchBarModifier.onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // Gaining focus hands the current text to the caller, or an empty string once
                    // the query was cleared to null.
                    onSearchBarClicked(searchBarQueryState.value.orEmpty())
                }
            },
            reference = searchBar,
            searchBarQuery = searchBarQueryState.value.orEmpty(),
            searchBarPlaceholder = configuration.searchBarPlaceholder.orEmpty(),
            clearFocus = clearSearchFocus.value,
            onQueryCleared = {
                searchBarQueryState.value = null
            }
        )

        // The tag is drawn only when predictionsConfiguration, its filters and tagValue are all
        // non-null. It sits below the search bar, spacingLevel04 down and paddingDefault in from
        // the start.
        configuration.predictionsConfiguration?.filters?.let { filters ->
            filters.tagValue?.let { tagValue ->
                Tag(
                    Modifier.constrainAs(tag) {
                        top.linkTo(searchBar.bottom, margin = spacingLevel04)
                        start.linkTo(parent.start, margin = paddingDefault)
                    },
                    TagTheme.sizeL.copy(
                        TalreZoTheme.colorScheme.secondaryDark400,
                        TalreZoTheme.colorScheme.background
                    ),
                    tagValue,
                    TagButtonConfiguration(onClick = filters.onTagClick)
                )
            }
        }

        // The buttons themselves come from ConvergenceSideButtons built on the same configuration;
        // this call only places them.
        SideButtons(
            modifier = sideButtonsModifier,
            reference = sideButtons,
            content = {
                with(ConvergenceSideButtons(configuration)) { Content() }
            }
        )

        parkingUiData.value?.let {
            // showTooltip and showPin never both hold. With showPin true and the map at rest, the
            // tooltip shows; while moving, the pin shows; with showPin false, neither shows.
            // hasPredictionFilter is true only for a non-empty tagValue, and the prediction
            // tooltip needs both predictionsConfiguration.show and onStreetPredictions.show.
            ParkingPinPoint(
                isEnabled = configuration.isPinEnabled,
                reference = pinPoint,
                parkingUiData = it,
                puckRef = puck,
                showTooltip = !isPinMoving.value && configuration.showPin,
                showPin = isPinMoving.value && configuration.showPin,
                showPinLoading = configuration.showPinLoading,
                zoom = mapState.zoom,
                favoriteLicensePlate = configuration.favoriteLicensePlate,
                configuration = configuration.predictionsConfiguration?.let { predictionsConfiguration ->
                    PredictionConfiguration(
                        currentOnStreetPrediction = mapState.parkingPredictionType,
                        hasPredictionFilter = predictionsConfiguration.filters?.tagValue.isNullOrEmpty().not(),
                        showPredictionTooltip = predictionsConfiguration.show && predictionsConfiguration.onStreetPredictions?.show == true,
                        onTooltipClick = predictionsConfiguration.onStreetPredictions?.onTooltipClick,
                    )
                },
                onClick = ConvergenceOffStreetParkQuery(mapView, configuration, it, mapState)
            )

            // Uses the same showPin and isPinMoving as the pin, so puck and pin change together
            // during a gesture.
            ParkingPuck(
                isBillable = configuration.isPinEnabled,
                parkingUiData = it,
                reference = puck,
                pinRef = pinPoint,
                showPuck = configuration.showPin,
                zoom = mapState.zoom,
                isMoving = isPinMoving.value,
                onMoveColor = PinButtonTheme.parkingEnabled.outerLayerPrimaryColor,
            )
        }
    }

    // Keyed on Unit, so the query runs once when this composable enters composition, whether or
    // not listeners are configured. If mapView is still null then, nothing happens and the query
    // is not retried later.
    LaunchedEffect(Unit) {
        mapView?.mapboxMap?.queryColoredZoneFeature(
            onComplete = { parkingZoneUiCode, zoneName, isBillable, onStreetId, hasParkingPasses ->
                parkingUiData.value = ParkingUiData(
                    parkingZoneUiCode,
                    zoneName,
                    onStreetId,
                    isBillable,
                    hasParkingPasses
                )
            }
        )
    }

    // Runs again whenever the selected result changes. A result without a label leaves the text as
    // it is, and clearing the result to null does not clear the search bar.
    LaunchedEffect(configuration.selectedSearchResult.value) {
        configuration.selectedSearchResult.value?.let { selectedSearchResult ->
            selectedSearchResult.label?.let {
                searchBarQueryState.value = it
            }
        }
    }
}

/**
 * Installs source-load, scale, move and click handlers on the map and runs an initial zone query.
 * When mapView or its mapboxMap is null, it does nothing at all.
 */
@Composable
private fun ConfigureMapListeners(
    mapView: MapView?,
    mapState: MapState,
    configuration: ConvergenceMapContextConfiguration,
    parkingUiData: MutableState<ParkingUiData?>,
    isPinMoving: MutableState<Boolean>,
    clearSearchFocus: MutableState<Boolean>,
    sourceSubscription: MutableState<Cancelable?>
) {
    // Limits the source-load prediction query to the period before the first non-null model
    // arrives. The flag is set only inside the callback, so several loads before that can each
    // start a query.
    val predictionsRetried = rememberSaveable { mutableStateOf(false) }

    mapView?.mapboxMap?.let { mapboxMap ->
        // The subscription of an earlier setup, as after another style load, is cancelled first,
        // so each source event runs this handler once.
        sourceSubscription.value?.cancel()
        // On every source data event, it may fetch predictions, always refreshes the zone data,
        // and may consume the selected search result.
        sourceSubscription.value = mapboxMap.subscribeSourceDataLoaded { source ->
            if (source.isParkingHelperSourceLoaded()) {
                // Once a model has been received, later parking helper loads skip predictions;
                // gestures then fetch them instead.
                if (predictionsRetried.value.not()) {
                    // Queries at mapState.coordinates, whereas the gesture-end queries below pass
                    // no point.
                    mapboxMap.queryParkingPredictions(
                        point = mapState.coordinates,
                        onComplete = {
                            it?.let { model ->
                                predictionsRetried.value = true

                                // The caller hears about the model before MapState is updated.
                                configuration.predictionsConfiguration?.onStreetPredictions?.onRetrieved?.invoke(model)
                                // model.color must equal an enum constant name exactly, because
                                // valueOf looks the constant up by name.
                                mapState.setParkingPrediction(
                                    ParkingPredictionType.valueOf(
                                        model.color
                                    )
                                )
                            }
                        }
                    )
                }
            }

            // Refreshed on every source event, not only for parking sources, so the pin follows
            // newly loaded tiles.
            mapboxMap.queryColoredZoneFeature(
                onComplete = { parkingZoneUiCode, zoneName, isBillable, onStreetId, hasParkingPasses ->
                    parkingUiData.value = ParkingUiData(
                        parkingZoneUiCode,
                        zoneName,
                        onStreetId,
                        isBillable,
                        hasParkingPasses
                    )
                }
            )

            // A pending result is handled only when this event reports the multi-services source
            // loaded and at the selected feature zoom. Otherwise it stays pending for a later
            // event.
            configuration.selectedSearchResult.value?.let { selectedSearchResult ->
                if (source.isMultiServicesSourceLoaded() && source.isMultiServicesSourceSelectedFeatureZoom()) {
                    val selectedCoordinates = Point.fromLngLat(
                        selectedSearchResult.longitude, selectedSearchResult.latitude
                    )
                    when (selectedSearchResult.type) {
                        SelectedSearchResultType.LOCATION -> {
                            // Looks up features at the result's coordinates. When one comes from
                            // "MultiServicesSourceId", it is treated as clicked and the result is
                            // cleared so later loads do not repeat it. When none is found, the
                            // result stays and the next qualifying load tries again.
                            mapboxMap.queryFeature(
                                coordinates = selectedCoordinates,
                                onComplete = {
                                    it.getFeatureBySourceId(id = "MultiServicesSourceId")?.feature?.let { feature ->
                                        configuration.onFeatureClick.invoke(feature)
                                        configuration.selectedSearchResult.value = null
                                    }
                                }
                            )
                        }

                        // A HERE result has no feature to open; it is only cleared.
                        SelectedSearchResultType.HERE -> configuration.selectedSearchResult.value =
                            null
                    }
                }
            }
        }

        // The same listener object's callbacks are set again on each setup run before it is added
        // to the map.
        val onScaleListener = OnScaleListenerImpl.getInstance()
        // Marks the pin and MapState as moving as soon as a pinch starts.
        onScaleListener.setOnScaleChangeBegin {
            isPinMoving.value = true
            mapState.setIsMoving(true)
        }

        // Runs on each scale step, so mapState.zoom follows the camera during the pinch and the
        // pin and puck read it live.
        onScaleListener.setOnScaleChange {
            clearSearchFocus.value = true
            mapState.zoom = mapboxMap.cameraState.zoom
        }

        // When the pinch ends, the flags are reset first, then the zone and predictions are
        // fetched, and the new camera center and zoom are stored.
        onScaleListener.setOnScaleChangeEnded {
            clearSearchFocus.value = false
            isPinMoving.value = false

            mapboxMap.queryColoredZoneFeature(
                onComplete = { parkingZoneUiCode, zoneName, isBillable, onStreetId, hasParkingPasses ->
                    parkingUiData.value = ParkingUiData(
                        parkingZoneUiCode,
                        zoneName,
                        onStreetId,
                        isBillable,
                        hasParkingPasses
                    )
                }
            )

            // A null model is still forwarded to onRetrieved and becomes a null prediction type,
            // clearing the shown prediction.
            mapboxMap.queryParkingPredictions(
                onComplete = {
                    configuration.predictionsConfiguration?.onStreetPredictions?.onRetrieved?.invoke(it)
                    mapState.setParkingPrediction(
                        it?.color?.let { ParkingPredictionType.valueOf(it) }
                    )
                }
            )

            // Both values are stored because a pinch changes zoom as well as center.
            mapState.setCoordinatesAndZoom(
                mapboxMap.cameraState.center,
                mapboxMap.cameraState.zoom
            )
            mapState.setIsMoving(false)
        }

        mapboxMap.addOnScaleListener(
            onScaleListener
        )

        // Pan handling mirrors the scale listener, but focus is cleared at start rather than on
        // each step.
        val onMoveListener = OnMoveListenerImpl.getInstance()
        onMoveListener.setOnMoveStarted {
            clearSearchFocus.value = true
            isPinMoving.value = true
            mapState.setIsMoving(true)
        }

        // The same refresh as at pinch end, except that only the center is stored. Zoom keeps
        // whatever the scale or click handlers last wrote.
        onMoveListener.setOnMoveFinished {
            clearSearchFocus.value = false
            isPinMoving.value = false

            mapboxMap.queryColoredZoneFeature(
                onComplete = { parkingZoneUiCode, zoneName, isBillable, onStreetId, hasParkingPasses ->
                    parkingUiData.value = ParkingUiData(
                        parkingZoneUiCode,
                        zoneName,
                        onStreetId,
                        isBillable,
                        hasParkingPasses
                    )
                }
            )

            mapboxMap.queryParkingPredictions(
                onComplete = {
                    configuration.predictionsConfiguration?.onStreetPredictions?.onRetrieved?.invoke(it)
                    mapState.setParkingPrediction(
                        it?.color?.let { ParkingPredictionType.valueOf(it) }
                    )
                }
            )

            mapState.setCoordinates(
                mapboxMap.cameraState.center
            )
            mapState.setIsMoving(false)
        }

        mapboxMap.addOnMoveListener(
            onMoveListener
        )

        val onMapClickListener = OnMapClickListenerImpl.getInstance()
        // Only clicks on a "MultiServicesSourceId" feature that has coordinates react; any other
        // click leaves state unchanged.
        onMapClickListener.setOnClick { point ->
            mapboxMap.queryFeature(
                coordinates = point,
                onComplete = {
                    it.getFeatureBySourceId(id = "MultiServicesSourceId")
                        ?.feature?.let { feature ->
                            feature.getCoordinates()?.let { coordinates ->
                                mapState.setIsMoving(true)
                                // Read once and used both for the animation and for MapState, so
                                // the stored zoom matches the animated one.
                                val selectedFeatureZoom =
                                    mapboxMap.getSelectedFeatureZoom()

                                // Everything below waits for the animation to end. The zone query
                                // then uses the feature's coordinates explicitly, and
                                // onFeatureClick runs last, after MapState is settled.
                                mapboxMap.centerOnCoordinates(
                                    zoom = selectedFeatureZoom,
                                    coordinates = coordinates,
                                    onAnimationEnded = {
                                        mapboxMap.queryColoredZoneFeature(
                                            point = coordinates,
                                            onComplete = { parkingZoneUiCode, zoneName, isBillable, onStreetId, hasParkingPasses ->
                                                parkingUiData.value = ParkingUiData(
                                                    parkingZoneUiCode,
                                                    zoneName,
                                                    onStreetId,
                                                    isBillable,
                                                    hasParkingPasses
                                                )
                                            }
                                        )

                                        mapboxMap.queryParkingPredictions(
                                            onComplete = {
                                                configuration.predictionsConfiguration?.onStreetPredictions?.onRetrieved?.invoke(
                                                    it
                                                )
                                                mapState.setParkingPrediction(
                                                    it?.color?.let {
                                                        ParkingPredictionType.valueOf(
                                                            it
                                                        )
                                                    }
                                                )
                                            }
                                        )

                                        mapState.setCoordinatesAndZoom(
                                            coordinates,
                                            selectedFeatureZoom
                                        )
                                        mapState.setIsMoving(false)

                                        configuration.onFeatureClick.invoke(feature)
                                    }
                                )
                            }
                        }
                }
            )
        }

        // After the click handler, the current zone is queried so the pin has data without waiting
        // for a gesture.
        mapboxMap.addOnMapClickListener(onMapClickListener)

        mapboxMap.queryColoredZoneFeature(
            onComplete = { parkingZoneUiCode, zoneName, isBillable, onStreetId, hasParkingPasses ->
                parkingUiData.value = ParkingUiData(
                    parkingZoneUiCode,
                    zoneName,
                    onStreetId,
                    isBillable,
                    hasParkingPasses
                )
            }
        )

        // A result already selected at setup centers the camera on it. The stored zoom is read
        // again from getSelectedFeatureZoom when the animation ends, and clearing the result is
        // left to the source-load handler.
        configuration.selectedSearchResult.value?.let {
            val selectedCoordinates = Point.fromLngLat(
                it.longitude, it.latitude
            )

            val zoom = mapboxMap.getSelectedFeatureZoom()
            mapboxMap.centerOnCoordinates(
                zoom = zoom,
                coordinates = selectedCoordinates,
                onAnimationEnded = {
                    mapState.setCoordinatesAndZoom(
                        selectedCoordinates,
                        mapboxMap.getSelectedFeatureZoom()
                    )
                }
            )
        }
    }
}
