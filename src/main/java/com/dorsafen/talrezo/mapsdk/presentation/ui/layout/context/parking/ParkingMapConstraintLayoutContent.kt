/*
 * Composes the parking overlay on top of the map inside a full-screen ConstraintLayout that is
 * padded for the navigation bars. ParkingMapContextContent remembers a tracker state and hands its
 * layout scope, along with the caller's states, to ParkingMapConstraintLayoutContent. That
 * function resets the scope, creates six references and constrains the top bar, search bar,
 * optional predictions tag, side buttons, and the pin with its puck. The mutable states passed in
 * drive recomposition: the query text, the clear-focus flag, the gesture flag that swaps the pin
 * for its tooltip, and the parking data, whose absence removes both pin and puck. The file-level
 * suppression silences compiler errors for references to declarations not visible from this
 * module.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.focus.onFocusChanged
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.ParkingPinPoint
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.ParkingPuck
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.PredictionConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SearchBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.SideButtons
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.TopBar
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.PinButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.parkingEnabled
import com.dorsafen.talrezo.uitoolkit.ui.tag.Tag
import com.dorsafen.talrezo.uitoolkit.ui.tag.TagButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.tag.TagTheme
import com.dorsafen.talrezo.uitoolkit.ui.tag.sizeL
import com.mapbox.maps.MapView

/**
 * The parking context over the map: top bar, search bar, predictions tag, side buttons and the
 * parking pin, laid out by ParkingMapConstraintLayoutContent.
 */
@Composable
internal fun ParkingMapContextContent(
    configuration: ParkingMapContextConfiguration,
    searchBarModifier: Modifier,
    onSearchBarClicked: (String) -> Unit,
    searchBarQuery: MutableState<String?>,
    isCameraMoving: MutableState<Boolean>,
    sideButtonsModifier: Modifier,
    parkingUiData: MutableState<ParkingUiData?>,
    isGestureInProgress: MutableState<Boolean>,
    mapState: MapState,
    view: MapView?
) {
    // Remembered once per instance of this composable, so the same state object is reused on every
    // pass of the layout content.
    val contentTracker = remember { mutableStateOf(Unit) }
    ConstraintLayout(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        // Arguments are positional. isCameraMoving fills clearSearchFocus, so the search bar is
        // asked to drop focus while the camera moves. isGestureInProgress fills isPinMoving, which
        // hides the pin and shows its tooltip while a gesture runs.
        ParkingMapConstraintLayoutContent(
            contentTracker, this, {}, configuration, searchBarModifier, onSearchBarClicked, searchBarQuery,
            isCameraMoving, sideButtonsModifier, parkingUiData, isGestureInProgress, mapState, view
        )
    }
}

@Composable
private fun ParkingMapConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    configuration: ParkingMapContextConfiguration,
    searchBarModifier: Modifier,
    onSearchBarClicked: (String) -> Unit,
    searchBarQueryState: MutableState<String?>,
    clearSearchFocus: MutableState<Boolean>,
    sideButtonsModifier: Modifier,
    parkingUiData: MutableState<ParkingUiData?>,
    isPinMoving: MutableState<Boolean>,
    mapState: MapState,
    mapView: MapView?
) {
    // Assigned on every composition of the layout content, and the value is always Unit.
    contentTracker.value = Unit
    // Helpers hash is captured before the reset so that changes can be detected afterwards
    val helpersHashCode = scope.helpersHashCode
    // Resetting before createRefs rebuilds references and helpers from scratch on each pass
    // instead of keeping those from the previous one.
    scope.reset()
    with(scope) {
        // createRefs returns a destructurable set of references, and only the first six are used,
        // one per constrained element.
        createRefs().apply {
            val topBar = component1()
            val searchBar = component2()
            val filterPredictionsTag = component3()
            val sideButtons = component4()
            val pin = component5()
            val pinTooltip = component6()

            // Both theme dimensions serve as margins and as remember keys below, so a theme change
            // rebuilds the constraint lambdas that depend on them.
            val spacing = TalreZoTheme.paddingDimensions.default
            val lowSpacing = TalreZoTheme.spacingDimensions.spacingLevel04


            // Top bar
            TopBar(
                reference = topBar,
                configuration = configuration.topBarConfiguration
            )

            // Search bar
            val searchBarConstraint: ConstrainScope.() -> Unit = remember(topBar, spacing) {
                {
                    // The bar sits one default spacing below the top bar, with equal default
                    // margins on both sides, so it stretches between them.
                    top.linkTo(topBar.bottom, margin = spacing)
                    start.linkTo(parent.start, margin = spacing)
                    end.linkTo(parent.end, margin = spacing)
                }
            }
            // The focus listener and clear action are remembered, so they keep the same instances
            // across recompositions until the callback or the query state object changes.
            SearchBar(
                reference = searchBar,
                modifier = searchBarModifier.constrainAs(searchBar, searchBarConstraint).onFocusChanged(
                    remember(onSearchBarClicked, searchBarQueryState) {
                        // The wrapper turns a null argument into an empty string before calling
                        // onSearchBarClicked, so the caller never receives null.
                        SearchBarFocusListener(
                            onSearchBarClicked = { onSearchBarClicked(it.orEmpty()) },
                            searchBarQueryState = searchBarQueryState
                        )
                    }
                ),
                searchBarQuery = searchBarQueryState.value.orEmpty(),
                searchBarPlaceholder = configuration.searchBarPlaceholder.orEmpty(),
                clearFocus = clearSearchFocus.value,
                onQueryCleared = remember(searchBarQueryState) { SearchBarClearAction(searchBarQueryState) }
            )

            // Predictions Filter Tag Button
            configuration.predictionsConfiguration?.filters?.apply {
                val tagValue = this.tagValue
                // The tag is composed only when predictionsConfiguration, filters and tagValue are
                // all non-null. An empty string still composes a tag with empty text, even though
                // hasPredictionFilter below treats it as no filter.
                if (tagValue != null) {
                    Tag(
                        modifier = Modifier.constrainAs(
                            ref = filterPredictionsTag,
                            constrainBlock = remember(searchBar, lowSpacing, spacing) {
                                // Places the tag below the search bar using both spacings, and is
                                // remembered on the search bar reference and the two spacing
                                // values.
                                ConstrainBelowSearchBar(
                                    searchRef = searchBar,
                                    defaultPadding = spacing,
                                    spacing04 = lowSpacing,
                                )
                            }
                        ),
                        theme = TagTheme.sizeL.copy(
                            backgroundColor = TalreZoTheme.colorScheme.secondaryDark400,
                            textColor = TalreZoTheme.colorScheme.background
                        ),
                        text = tagValue,
                        configuration = TagButtonConfiguration(
                            onClick = onTagClick
                        )
                    )
                }
            }

            // Side buttons
            SideButtons(
                content = { with(ParkingSideButtons(configuration)) { invoke() } },
                modifier = sideButtonsModifier,
                reference = sideButtons
            )

            // Pin
            parkingUiData.value?.also { uiData ->
                ParkingPinPoint(
                    reference = pin,
                    puckRef = pinTooltip,
                    isEnabled = configuration.isPinEnabled,
                    showPin = !isPinMoving.value && configuration.showPin,
                    showTooltip = isPinMoving.value && configuration.showPin,
                    showPinLoading = configuration.showPinLoading,
                    zoom = mapState.zoom,
                    favoriteLicensePlate = configuration.favoriteLicensePlate,
                    parkingUiData = uiData,
                    configuration = configuration.predictionsConfiguration?.let {
                        // Example: with show true and onStreetPredictions null,
                        // showPredictionTooltip is false because null is not equal to true. With
                        // tagValue "", hasPredictionFilter is false. A null
                        // predictionsConfiguration passes null as the whole configuration.
                        PredictionConfiguration(
                            currentOnStreetPrediction = mapState.parkingPredictionType,
                            hasPredictionFilter = !it.filters?.tagValue.isNullOrEmpty(),
                            showPredictionTooltip = it.show &&
                                    it.onStreetPredictions?.show == true,
                            onTooltipClick = it.onStreetPredictions?.onTooltipClick
                        )
                    },
                    onClick = remember(mapView, configuration, uiData, mapState) {
                        // A new click action is built whenever the map view, configuration,
                        // parking data or map state differs by equals from the previous
                        // composition.
                        PinPointQueryAction(mapView, configuration, uiData, mapState)
                    }
                )

                // The puck is anchored to the pin reference and visible whenever showPin is set,
                // regardless of motion. Example: with showPin true and isPinMoving true, the pin
                // is hidden, the tooltip is shown and the puck stays visible.
                ParkingPuck(
                    isBillable = configuration.isPinEnabled,
                    parkingUiData = uiData,
                    reference = pinTooltip,
                    pinRef = pin,
                    showPuck = configuration.showPin,
                    zoom = mapState.zoom,
                    isMoving = isPinMoving.value,
                    onMoveColor = PinButtonTheme.parkingEnabled.outerLayerPrimaryColor
                )
            }

            // The hash captured before reset is compared with the one after all constraints were
            // declared, so only an actual change in helpers triggers the callback.
            if (helpersHashCode != this@with.helpersHashCode) {
                // SideEffect runs after the composition is applied, so the callback never executes
                // in the middle of building the layout.
                SideEffect {
                    onHelpersChanged()
                }
            }
        }
    }
}
