/*
 * Runs the toll calculator's map flow. It reads the view model's UI state and shows one of three
 * views, chosen by the content type at the top of its navigation stack: a location search, a
 * pick-on-map view, or a results map with the route and steps. Every user action goes to the view
 * model, which changes the stack or the location values. The new state that flows back then
 * decides what is shown next. The selectedIndex state is shared across the views: a location bar
 * click sets it, and a later search or map confirmation reads it to choose which step slot gets
 * the value.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.content.TollCalculatorResultMapContent
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.content.TollCalculatorSearchContent
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.content.TollCalculatorSelectMapContent
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.TollCalculatorMapUiState
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.allowMoreSteps
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.getLastInStack
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.getPenultimateInStack
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.viewtype.TollCalculatorMapViewContentType
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer

@Composable
fun TollCalculatorMapScreen(
    model: TollCalculatorMapViewModel = hiltViewModel(),
    mapState: MapState,
    onClose: () -> Unit
) {
    // collectAsState recomposes the screen on every emission of the flow, so each stack or
    // location change is shown at once.
    val tollUiState by model.tollUiStateFlow.collectAsState()
    // Remembered across recompositions, so it survives moves between the search, map and results
    // views. Null means no existing step was chosen.
    var selectedIndex: Int? by remember { mutableStateOf(null) }

    // The lambda is remembered on model and onClose so BackHandler gets a stable callback. The
    // view model decides whether to pop its stack or call onClose.
    val onBack = remember(model, onClose) { { model.navigateBack(onClose) } }
    BackHandler(onBack = onBack)

    // Binding to a local val allows the smart cast to Data, which a delegated property like
    // tollUiState would not allow.
    when (val uiState = tollUiState) {
        is TollCalculatorMapUiState.Initializing -> LoadingContent()
        is TollCalculatorMapUiState.Data -> {
            // Only the top entry of the stack decides the content; entries below it serve back
            // navigation.
            when (val lastInStack = uiState.getLastInStack()) {
                TollCalculatorMapViewContentType.START_SEARCH,
                TollCalculatorMapViewContentType.DESTINATION_SEARCH,
                TollCalculatorMapViewContentType.STEP_SEARCH -> {
                    // The search content type itself tells whether the chosen result fills the
                    // start, the destination or a step.
                    val currentLocationSearchType = lastInStack
                    val history = uiState.searchHistoryItems
                    val searchItems = uiState.searchItems

                    val onSelectOnMap =
                        remember(model) {
                            {
                                model.navigateTo(
                                    contentViewContentType = TollCalculatorMapViewContentType.SELECTION_MAP
                                )
                            }
                        }

                    // selectedIndex is read when the lambda runs, not when it is remembered,
                    // because it goes through the state delegate. A bar click made after this
                    // lambda was created still reaches setNewLocationValue.
                    val onSearchResult =
                        remember(model, currentLocationSearchType) {
                            { searchResult: String ->
                                model.setNewLocationValue(
                                    contentType = currentLocationSearchType,
                                    value = searchResult,
                                    index = selectedIndex
                                )
                                // The value is stored before navigating, so the results map shows
                                // it. clearCurrent is true here, while the search-to-map
                                // navigation above passes no such flag.
                                model.navigateTo(
                                    contentViewContentType = TollCalculatorMapViewContentType.RESULTS_MAP,
                                    clearCurrent = true
                                )
                            }
                        }

                    val onSearchBack: () -> Unit =
                        remember(model, onClose) { { model.navigateBack(onClose) } }
                    TollCalculatorSearchContent(
                        currentContentType = currentLocationSearchType,
                        searchHistoryItems = history,
                        searchItems = searchItems,
                        onOpenMap = onSelectOnMap,
                        onItemSelected = onSearchResult,
                        onBack = onSearchBack
                    )
                }

                TollCalculatorMapViewContentType.SELECTION_MAP -> {
                    // On this view the top entry is SELECTION_MAP itself, so the location type
                    // comes from the entry below it, which is the search that opened the map. For
                    // example, opening the map from STEP_SEARCH makes this STEP_SEARCH.
                    val currentLocationSearchType = uiState.getPenultimateInStack()
                    val mapData = uiState.mapData
                    // The address confirmed from the map is this fixed string. It is both shown in
                    // the content and written as the location value on save.
                    val addressStub = "Rua Eugénio de Castro, Lisboa"

                    val onSelectionBack =
                        remember(model, onClose) { { model.navigateBack(onClose) } }
                    val onConfirm =
                        remember(model, currentLocationSearchType) {
                            {
                                model.setNewLocationValue(
                                    contentType = currentLocationSearchType,
                                    value = addressStub,
                                    index = selectedIndex
                                )
                                // Unlike the search path, confirming here resets the whole stack
                                // to the results map, dropping both the map and the search
                                // entries.
                                model.navigateToAndClearStack(
                                    TollCalculatorMapViewContentType.RESULTS_MAP
                                )
                            }
                        }

                    TollCalculatorSelectMapContent(
                        mapState = mapState,
                        mapData = mapData,
                        contentType = currentLocationSearchType,
                        address = addressStub,
                        onSave = onConfirm,
                        onClose = onSelectionBack
                    )
                }

                TollCalculatorMapViewContentType.RESULTS_MAP -> {
                    val mapData = uiState.mapData
                    val startLocation = uiState.startLocation
                    val stepsLocation = uiState.stepsLocations
                    val destinationLocation = uiState.destinationLocation
                    val routeData = uiState.routeData

                    // Keyed on uiState, so allowMoreSteps checks the current steps and not those
                    // from an earlier state. When it returns false, tapping add does nothing.
                    val addStep =
                        remember(uiState, model) {
                            {
                                if (uiState.allowMoreSteps()) {
                                    // Cleared so that an index left over from an earlier location
                                    // click is not passed to setNewLocationValue for the new step.
                                    selectedIndex = null
                                    model.navigateTo(
                                        contentViewContentType = TollCalculatorMapViewContentType.STEP_SEARCH
                                    )
                                }
                            }
                        }
                    // These callbacks only forward their arguments to the view model, so model is
                    // their only remember key.
                    val deleteStep = remember(model) { { stepIndex: Int -> model.deleteStepLocation(stepIndex) } }
                    val reverseOrder = remember(model) { { model.reverseOrder() } }
                    val changeStepsOrder =
                        remember(model) { { from: Int, to: Int -> model.changeStepsOrder(from, to) } }
                    val changeVehicleClass =
                        remember(model) { { vehicleClass: String -> model.setSelectedVehicleClass(vehicleClass) } }
                    // Stores the clicked bar's index before navigating, so the later search or map
                    // confirmation writes to that slot. Each bar type opens the matching search
                    // view.
                    val onLocationClick =
                        remember(model) {
                            { locationType: LocationItemType, index: Int? ->
                                selectedIndex = index
                                when (locationType) {
                                    LocationItemType.START -> {
                                        model.navigateTo(
                                            contentViewContentType =
                                            TollCalculatorMapViewContentType.START_SEARCH
                                        )
                                    }

                                    LocationItemType.DESTINATION -> {
                                        model.navigateTo(
                                            contentViewContentType =
                                            TollCalculatorMapViewContentType.DESTINATION_SEARCH
                                        )
                                    }

                                    LocationItemType.STEP -> {
                                        model.navigateTo(
                                            contentViewContentType = TollCalculatorMapViewContentType.STEP_SEARCH
                                        )
                                    }
                                }
                            }
                        }

                    // onClose is passed straight through, so closing from the results view calls
                    // it directly instead of going through navigateBack.
                    TollCalculatorResultMapContent(
                        mapState = mapState,
                        mapData = mapData,
                        startLocation = startLocation,
                        stepsLocations = stepsLocation,
                        destinationLocation = destinationLocation,
                        routeData = routeData,
                        onAddStep = addStep,
                        onDeleteStep = deleteStep,
                        onReverseOrder = reverseOrder,
                        onStepsOrderChanged = changeStepsOrder,
                        onSelectedVehicleClass = changeVehicleClass,
                        onLocationBarClick = onLocationClick,
                        onClose = onClose
                    )
                }
            }
        }
    }
}

@Composable
private fun LoadingContent() {
    // The loader covers the whole screen while the state is Initializing.
    LoaderLayer(modifier = Modifier.fillMaxSize(), content = TollCalculatorMapScreenSingletons.loaderLayerContent)
}
