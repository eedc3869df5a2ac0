package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.CustomMapLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MapStyleConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MyLocationConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingPredictionOnStreetConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingPredictionsConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.PredictionsFilterConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.ParkingMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.OnStreetParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenMapData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenUiState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.BadgedIcon
import com.mapbox.geojson.Point

/**
 * Builds the parking map from screen data and UI state. The MutableState parameters are shared
 * with the caller and written from here, so the caller sees the flags set by clicks and effects.
 */
@Composable
private fun MapLayout(
    mapState: MapState,
    data: ParkingScreenMapData,
    uiState: ParkingScreenUiState,
    screenData: ParkingScreenData,
    serviceSelected: MutableState<Boolean>,
    topPadding: Dp,
    requestPermission: MutableState<Boolean>,
    hasLocationPermission: Boolean,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    isMyLocationEnabled: MutableState<Boolean>,
    onCheckLocationEnabled: () -> Unit,
    onStreetParkingClick: (OnStreetParkingData) -> Unit,
    onServiceClick: (serviceId: String) -> Unit,
    onSearchClick: () -> Unit,
    onAddressClick: () -> Unit,
    onNavigateToHistory: () -> Unit,
    onMapPointSelected: (String, Point) -> Unit,
    onPermissionRequested: () -> Unit,
    onPredictionSelected: (PredictionModel) -> Unit,
    onPredictionDetailsClick: () -> Unit,
    onFilterClick: () -> Unit,
    onBackClick: () -> Unit
) {
    val lifecycle = rememberLifecycleEvent()
    // Saved across recreation and updated with each location the map reports through
    // onMyLocationChange.
    val tappedPoint = rememberSaveable { mutableStateOf<Point?>(null) }

    CustomMapLayout(
        modifier = Modifier.fillMaxSize(),
        mapState = mapState,
        locations = data.locations,
        mapContextConfiguration = ParkingMapContextConfiguration(
            topBarConfiguration = MapContextTopBarConfiguration(
                stringResource(R.string.via_verde_estacionar),
                onBackClick,
                {
                    // The badge shows only for a positive count, but its text is always the count
                    // as a string, even when the count is zero.
                    BadgedIcon(
                        icon = TalreZoTheme.icons.history.size24,
                        badgeText = screenData.changedTransactionsCount.toString(),
                        showBadge = screenData.changedTransactionsCount > 0,
                        onClick = onNavigateToHistory
                    )
                }
            ),
            predictionsConfiguration = ParkingPredictionsConfiguration(
                onStreetParkingConfig = ParkingPredictionOnStreetConfiguration(
                    predictions = data.onStreetPredictions.orEmpty()
                        .map { it.feature },
                    onPredictionSelected = onPredictionSelected,
                    onPredictionClick = onPredictionDetailsClick,
                    showToolTip = uiState.showPredictionToolTip
                ),
                filterConfiguration = PredictionsFilterConfiguration(
                    tag = uiState.predictionsFilterDates?.monthNumber?.let {
                        // The tag exists only when a filter month is set. The same null check also
                        // hides services while a month filter applies.
                        stringResource(R.string.parking_helper_filters_tag_value, it)
                    },
                    onFilterClick = onFilterClick
                ),
                isEligible = uiState.isEligibleForPredictions
            ),
            showParkingPredictions = uiState.showMapContent,
            showServices = uiState.predictionsFilterDates?.monthNumber == null,
            showCarParking = !serviceSelected.value || uiState.openOnStreetPredictionDetails,
            isLoading = uiState.loadingConfiguration,
            defaultVehicleLicensePlate = screenData.favoriteVehicleLicensePlate,
            searchBarValue = screenData.address ?: stringResource(R.string.search_parking_label),
            selectedSearchResultLabel = selectedSearchResult.value?.label,
            onServicePredictionClick = remember(serviceSelected, onServiceClick) {
                {
                    // The flag is set before the callback runs. While it is true, car parking
                    // stays hidden unless on-street prediction details are open.
                    serviceSelected.value = true
                    onServiceClick(it.locationId)
                }
            },
            onSearchBarClick = onAddressClick,
            onFilterClick = onSearchClick,
            onCarParkingClick = remember(requestPermission, onPermissionRequested) {
                {
                    // Flags the permission request before notifying the caller.
                    requestPermission.value = true
                    onPermissionRequested()
                }
            },
            onOnStreeParkingClick = remember(onStreetParkingClick, requestPermission) {
                {
                    // The click data goes to the caller before the permission request is flagged,
                    // the reverse of the car-parking click order.
                    onStreetParkingClick(it.onStreetParkingData)
                    requestPermission.value = true
                }
            },
            selectedSearchResult = selectedSearchResult
        ),
        mapStyleConfiguration = MapStyleConfiguration(
            mapStyle = data.mapStyle?.first.orEmpty(),
            darkMapStyle = data.mapStyle?.second.orEmpty()
        ),
        mapToken = data.mapToken.orEmpty(),
        topPadding = Modifier.fillMaxWidth()
            .padding(top = topPadding),
        myLocationConfiguration = MyLocationConfiguration(
            isMyLocationEnabled = isMyLocationEnabled,
            onMyLocationChange = {
                tappedPoint.value = it
            }
        ),
        onMapPointSelected = onMapPointSelected
    )

    // Keyed on the lifecycle event, so the effect restarts on every event. Only a resume triggers
    // the location check, which covers returning to the screen after the user may have changed
    // location settings.
    LaunchedEffect(key1 = lifecycle, block = {
        if (lifecycle.isOnResume) {
            onCheckLocationEnabled()
        }
    })

    // Entering composition without location permission sets requestPermission once. The Unit key
    // keeps recompositions from repeating it, but the request fires again if the permission is
    // lost later and this branch re-enters composition.
    if (!hasLocationPermission) {
        LaunchedEffect(Unit) {
            requestPermission.value = true
        }
    }
}
