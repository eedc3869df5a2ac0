package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.OnStreetParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.OnStreetPredictionBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.featurecontent.FeatureDetailContent
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.featurecontent.FeatureDetailPeekContent
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenMapData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenUiState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.scaffold
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.expandable
import com.dorsafen.talrezo.uitoolkit.ui.information.parking.InformationParking
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.mapbox.geojson.Point

// Main layout of the parking map screen: the map, the active sessions panel,
// the bottom sheets and the snackbars.
@Composable
private fun ParkingMapScreenLayout(
    modifier: Modifier = Modifier,
    state: MapState,
    mapData: ParkingScreenMapData,
    uiData: ParkingScreenUiState,
    data: ParkingScreenData,
    errorSnackbarHostState: SnackbarHostState,
    defaultSnackbarHostState: SnackbarHostState,
    isSearchVisible: MutableState<Boolean>,
    isFilterVisible: MutableState<Boolean>,
    hasSearchResult: Boolean,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    onMapClick: () -> Unit,
    onOnStreetParkingSelected: (OnStreetParkingData?) -> Unit,
    onFeatureSelected: (feature: String?) -> Unit,
    openActiveSessions: () -> Unit,
    onSearchClick: () -> Unit,
    onLocationClick: () -> Unit,
    onFilterClick: () -> Unit,
    onReportClick: () -> Unit,
    onMarkerSelected: (String, Point) -> Unit,
    onNavigateToTollCalculator: (openKeypad: Boolean) -> Unit,
    onNavigateToStartTrip: (String, Boolean) -> Unit,
    onSheetDismiss: () -> Unit,
    onPredictionSheetDismiss: () -> Unit,
    onPredictionSelected: (PredictionModel) -> Unit,
    onPredictionFilterClick: () -> Unit,
    onPredictionDetailsClick: () -> Unit,
    onPredictionRetryClick: () -> Unit
) {
    val bottomPadding = remember { mutableStateOf(0.dp) }
    // The initial value comes from uiData and survives configuration changes; later changes of the
    // flag arrive through the LaunchedEffect below.
    val showBottomSheet = rememberSaveable { mutableStateOf(uiData.showServiceDetails) }
    // Same pattern as showBottomSheet: seeded from uiData, saved across configuration changes,
    // then synced by its own LaunchedEffect.
    val showOnStreetPredictionBottomSheet = rememberSaveable { mutableStateOf(uiData.openOnStreetPredictionDetails) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // The map is the first child, so everything after it in the Box is drawn on top.
        MapLayout(
            state = state,
            mapData = mapData,
            uiData = uiData,
            data = data,
            requiresShowServiceDetails = showBottomSheet,
            bottomPadding = bottomPadding.value,
            isSearchVisible = isSearchVisible,
            hasSearchResult = hasSearchResult,
            selectedSearchResult = selectedSearchResult,
            isFilterVisible = isFilterVisible,
            onMapClick = onMapClick,
            onOnStreetParkingSelected = onOnStreetParkingSelected,
            onFeatureSelected = onFeatureSelected,
            onLocationClick = onLocationClick,
            onFilterClick = onFilterClick,
            onReportClick = onReportClick,
            onMarkerSelected = onMarkerSelected,
            onSearchClick = onSearchClick,
            onPredictionSelected = onPredictionSelected,
            onPredictionFilterClick = onPredictionFilterClick,
            onPredictionDetailsClick = onPredictionDetailsClick,
            onPredictionRetryClick = onPredictionRetryClick
        )

        // The active sessions panel appears only while at least one transaction is active, and
        // fades in and out.
        AnimatedVisibility(
            visible = data.activeTransactions.isNotEmpty(),
            modifier = Modifier.align(Alignment.BottomCenter).padding(
                bottom = ELEVATED_BUTTON_PADDING_BOTTOM
            ),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            InformationParking(
                activeSessionsCount = data.activeTransactions.size,
                onClick = openActiveSessions
            )
        }
        // Insets already consumed by the outer navigationBarsPadding are not applied twice here.
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            CustomBottomSheet.scaffold(
                showDetail = showBottomSheet,
                theme = BottomSheetTheme.expandable.copy(
                    elevation = TalreZoTheme.elevations.shadowLevel3,
                ),
                showLoadingHeader = mapData.detailModel == null || uiData.isUpdatingPredictions,
                headerContent = {
                    val feature = mapData.detailModel
                    if (feature != null && uiData.isUpdatingPredictions.not()) {
                        FeatureDetailPeekContent(
                            title = feature.name,
                            parkingInfrastructureType = feature.details?.infrastructureType,
                            parkingCapacity = feature.details?.capacity,
                            predictionType = feature.predictionType,
                            lastUpdated = feature.lastUpdated?.let {
                                // The timestamp is formatted only when present; otherwise
                                // lastUpdated stays null.
                                stringResource(R.string.park_details_updated_at, it)
                            },
                            isLoading = null,
                            chartTitle = uiData.predictionsFilterDates?.monthName,
                            onTollCalculatorClicked = remember(onNavigateToTollCalculator) {
                                {
                                    // The feature sheet asks for the keypad to open; the
                                    // prediction sheet below passes false.
                                    onNavigateToTollCalculator(true)
                                }
                            },
                            onStartTripClicked =  remember(onNavigateToStartTrip, mapData) {
                                {
                                    // This lambda is built only in the branch where detailModel is
                                    // non-null; mapData is a key so a new lambda captures each new
                                    // mapData.
                                    onNavigateToStartTrip(mapData.detailModel!!.name, true)
                                }
                            }
                        )
                    } else {
                        HeaderLoading()
                    }
                },
                content = {
                    FeatureDetailContent(
                        address = mapData.detailModel?.address,
                        parkingSchedule = mapData.detailModel?.details?.schedule,
                        serviceTypeInformationTitle = mapData.serviceTypeInformation?.informationTitle,
                        serviceTypeInformationItems = mapData.serviceTypeInformation?.informationItems,
                        serviceTypeInformationAdditionalDescription = mapData.serviceTypeInformation?.informationItemsAdditionalDescription,
                    )
                },
                onDismiss = onSheetDismiss
            )


            OnStreetPredictionBottomSheet(
                openDetails = showOnStreetPredictionBottomSheet,
                lastUpdated = mapData.currentPrediction.lastUpdated,
                zoneCoveredInMeters = mapData.predictionZoneCoveredInMeters,
                predictionType = state.parkingPredictionType ?: ParkingPredictionType.NONE,
                onGoingPredictionTitle = uiData.predictionsFilterDates?.monthName,
                onTollCalculatorClicked = remember(onNavigateToTollCalculator) {
                    {
                        onNavigateToTollCalculator(false)
                    }
                },
                onStartTripClicked =  remember(onNavigateToStartTrip) {
                    {
                        // Unlike the feature sheet, this one passes an empty name and false.
                        onNavigateToStartTrip("", false)
                    }
                },
                onDismiss = onPredictionSheetDismiss
            )
        }

        // The error and default snackbars share one position but use separate hosts. Being last in
        // the Box, they draw above the sheets.
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = errorSnackbarHostState,
            theme = CustomSnackBarTheme.error(),
        )

        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = defaultSnackbarHostState,
            theme = CustomSnackBarTheme.default(),
        )
    }

    // Runs on first composition and whenever the flag changes, so any other write to
    // showBottomSheet stands until uiData.showServiceDetails changes again.
    LaunchedEffect(key1 = uiData.showServiceDetails) {
        showBottomSheet.value = uiData.showServiceDetails
    }

    // Keyed on the flag, so this only overwrites the sheet state when
    // uiData.openOnStreetPredictionDetails actually changes.
    LaunchedEffect(key1 = uiData.openOnStreetPredictionDetails) {
        showOnStreetPredictionBottomSheet.value = uiData.openOnStreetPredictionDetails
    }
}

/**
 * Bottom offset of the active sessions panel from the bottom edge.
 */
private val ELEVATED_BUTTON_PADDING_BOTTOM = 37.dp
