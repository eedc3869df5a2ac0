/*
 * Builds the map screen: a full-screen map with search, filters and location controls, a detail
 * bottom sheet for the tapped feature, an on-street prediction sheet, and two snackbars above the
 * bottom navigation bar. MapScreen owns the shared flags (sheet visibility, selected feature,
 * location permission) and passes the same MutableState objects to MapContent and
 * BottomSheetContent, so a write in one is seen by the other on the next recomposition. Both
 * children collect the view model's mapUiState on their own and use default MapData and MapUiData
 * until a Data state arrives. Map taps are routed by service type id, either to navigation
 * callbacks or to view model requests whose results come back through that flow and fill the
 * sheets.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnStop
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.commons.core.presentation.compose.permission.RequestLocationPermissions
import com.dorsafen.commons.core.presentation.navigateToApplicationDetailsSettings
import com.dorsafen.commons.core.presentation.openMap
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.commons.core.presentation.openMarketSearch
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getLocationId
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getOffers
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getServiceResourceId
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getServiceTypeId
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.CustomMapLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MapStyleConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MyLocationConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingPredictionOnStreetConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingPredictionsConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.PredictionsFilterConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence.ConvergenceMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent.AlertContent
import com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent.FeatureDetailContent
import com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent.FeatureDetailPeekContent
import com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent.RadarContent
import com.dorsafen.talrezo.multiservices.presentation.ui.map.model.MapDetailModel
import com.dorsafen.talrezo.multiservices.presentation.ui.map.model.MapFeatureDetailModel
import com.dorsafen.talrezo.multiservices.presentation.ui.map.model.MapSpeedCameraModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.OnStreetPredictionBottomSheet
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.scaffold
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.expandable
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Tag for the two debug lines that log each new state class in MapContent and BottomSheetContent.
 */
private const val SCREEN_TAG = "MapScreen"

/**
 * Entry composable that holds the screen-level state, passes view model method references down as
 * callbacks, and wraps some navigation callbacks so an analytics event is logged before
 * navigating.
 */
@Composable
fun MapScreen(
    model: MapViewModel = hiltViewModel(),
    mapState: MapState,
    bottomNavigationBarHeight: Dp,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    onPinPointClicked: (parkingId: Long, hasVehicle: Boolean, entityName: String) -> Unit,
    onParkingMapClick: (serviceResourceId: String, isFavorite: Boolean) -> Unit,
    onElectricMapClick: (Feature) -> Unit,
    onScooterMapClick: (scooters: List<Offers>, point: Point) -> Unit,
    onCameraClick: (cameraId: String, serviceResourceId: Int) -> Unit,
    onNavigateToMapFilter: () -> Unit,
    onSOSButtonClick: (point: Point?) -> Unit,
    onNavigateToSearchView: (parkingHelperToken: String, point: Point) -> Unit,
    onNavigateToAppointment: (bookingId: String) -> Unit,
    onNavigateToTollCalculator: () -> Unit
) {
    // Used to open the app settings, to launch the external map app and to look up the store
    // search term.
    val context = LocalContext.current
    // Changes on each lifecycle event, which restarts the keyed LaunchedEffect below.
    val event = rememberLifecycleEvent()

    // Normal and error messages use separate hosts so each can have its own snackbar theme.
    val snackBarState = remember { SnackbarHostState() }
    val errorSnackBarState = remember { SnackbarHostState() }
    // Written by map taps in MapContent and read by the bottom sheet scaffold, so both sides share
    // one visibility flag.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showOnStreetPredictionBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showSearchResults = rememberSaveable { mutableStateOf(false) }
    // Set on every feature tap; BottomSheetContent reads its service type id to pick the detail
    // layout, for example the alert or store layout.
    val selectedFeature = rememberSaveable { mutableStateOf<Feature?>(null) }
    // Starts true, and the center-on-location button sets it true again; onGranted only turns
    // location on while this is true.
    val requestLocationPermission = rememberSaveable { mutableStateOf(true) }
    // Passed to MyLocationConfiguration as centerOnMyLocation; it is set to true on a granted
    // permission and to false on a denial.
    val locationEnabled = rememberSaveable { mutableStateOf(false) }

    // When the lifecycle reaches stop, the caller-owned search result is cleared, so the search
    // bar query, which comes from its label, is empty when the screen is shown again.
    LaunchedEffect(event) {
        if (event.isOnStop) {
            selectedSearchResult.value = null
        }
    }

    // Children are stacked in order: map first, then the sheets, then the snackbars, so later
    // children draw over earlier ones.
    Box {
        // The filter callback logs the filter click before navigating; the other callbacks are
        // passed through unchanged or point straight at view model methods.
        MapContent(
            mapState = mapState,
            flow = model.mapUiState,
            errorSnackBarState = errorSnackBarState,
            snackBarState = snackBarState,
            selectedFeature = selectedFeature,
            requestLocationPermission = requestLocationPermission,
            locationEnabled = locationEnabled,
            bottomNavigationBarHeight = bottomNavigationBarHeight,
            showBottomSheet = showBottomSheet,
            showSearchResults = showSearchResults,
            selectedSearchResult = selectedSearchResult,
            onPinPointClicked = onPinPointClicked,
            onFeatureDetail = model::getFeatureDetail,
            onSpeedCameraDetail = model::getSpeedCameraDetail,
            onParkingMapClick = onParkingMapClick,
            onCameraClick = onCameraClick,
            onElectricMapClick = onElectricMapClick,
            onScooterMapClick = onScooterMapClick,
            onFilterClick = {
                model.logFiltersClickEvent()
                onNavigateToMapFilter()
            },
            onSOSButtonClick = onSOSButtonClick,
            onNavigateToSearchView = onNavigateToSearchView,
            onTryRequestNearByScooters = model::tryRequestNearByScooters,
            onFindPrediction = model::findPrediction,
            onOpenOnStreetPredictionDetails = model::openOnStreetPredictionDetails,
            onClearParkingPredictionFilter = model::clearParkingPredictionFilter,
            onOpenSettings = {
                context.navigateToApplicationDetailsSettings()
            }
        )

        // The toll calculator wrapper logs only when seeRoute is true, which the peek content
        // passes and the prediction sheet does not. The start-trip wrapper opens the external map
        // at mapState.coordinates, the current camera position, not at the tapped feature.
        BottomSheetContent(
            flow = model.mapUiState,
            bottomNavigationBarHeight = bottomNavigationBarHeight,
            showBottomSheet = showBottomSheet,
            showOnStreetPredictionBottomSheet = showOnStreetPredictionBottomSheet,
            serviceTypeFeature = selectedFeature.value,
            onCloseOnStreetPredictionDetails = model::closeOnStreetPredictionDetails,
            onNavigateToAppointment = onNavigateToAppointment,
            onNavigateToTollCalculator = { seeRoute ->
                if (seeRoute) model.logSeeRouteClickEvent()
                onNavigateToTollCalculator()
            },
            onNavigateToStartTrip = { label, fromFeatureDetails ->
                if (fromFeatureDetails) model.logStartTripClickEvent()
                context.openMap(
                    label = label,
                    latitude = mapState.coordinates.latitude(),
                    longitude = mapState.coordinates.longitude()
                ) {
                    // Passed as the trailing lambda of openMap; it searches the store for a
                    // navigation app and in turn passes openMarket as the trailing lambda of
                    // openMarketSearch.
                    context.openMarketSearch(context.getString(com.dorsafen.commons.core.presentation.R.string.store_search_term_map_navigation)) {
                        context.openMarket()
                    }
                }
            },
        )

        // Bottom padding equal to the navigation bar height keeps both snackbars above that bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomNavigationBarHeight)
        ) {
            // Error messages from MapContent's generic error effect appear here, themed as errors.
            CustomSnackBar(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                hostState = errorSnackBarState,
                theme = CustomSnackBarTheme.error,
            )

            // Declared after the error snackbar in the same Box, so it draws on top if both show
            // at once.
            CustomSnackBar(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                hostState = snackBarState,
                theme = CustomSnackBarTheme.default,
            )
        }
    }
}

/**
 * Full-screen loader with a transparent background and a centered spinner, shown in place of the
 * map while the UI data is initializing.
 */
@Composable
private fun LoadingContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent,
        alignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Renders the map and its controls from the collected state. It turns map interactions into writes
 * to the shared flags plus callbacks, runs the location permission flow, requests nearby scooters
 * when zoomed in, and shows the generic error snackbar.
 */
@Composable
private fun MapContent(
    mapState: MapState,
    flow: StateFlow<MapUiState>,
    errorSnackBarState: SnackbarHostState,
    snackBarState: SnackbarHostState,
    selectedFeature: MutableState<Feature?>,
    requestLocationPermission: MutableState<Boolean>,
    locationEnabled: MutableState<Boolean>,
    bottomNavigationBarHeight: Dp = 0.dp,
    showBottomSheet: MutableState<Boolean>,
    showSearchResults: MutableState<Boolean>,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    onPinPointClicked: (parkingId: Long, hasVehicle: Boolean, entityName: String) -> Unit,
    onFeatureDetail: (featureId: String, serviceTypeId: Int) -> Unit,
    onSpeedCameraDetail: (featureId: String) -> Unit,
    onParkingMapClick: (serviceResourceId: String, isFavorite: Boolean) -> Unit,
    onCameraClick: (cameraId: String, serviceResourceId: Int) -> Unit,
    onElectricMapClick: (Feature) -> Unit,
    onScooterMapClick: (scooters: List<Offers>, point: Point) -> Unit,
    onFilterClick: () -> Unit,
    onSOSButtonClick: (point: Point?) -> Unit,
    onNavigateToSearchView: (parkingHelperToken: String, point: Point) -> Unit,
    onTryRequestNearByScooters: (isNearByRequestEnabled: Boolean, point: Point, radius: Double) -> Unit,
    onFindPrediction: (prediction: PredictionModel?) -> Unit,
    onOpenOnStreetPredictionDetails: () -> Unit,
    onClearParkingPredictionFilter: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // collectAsState recomposes this function on every emission of the flow; the next line logs
    // the class name of each new state.
    val state by flow.collectAsState()
    Timber.tag(SCREEN_TAG).d("MapContent | New state: ${state::class.java.simpleName}")

    // True at first, so the permission request runs on the first composition; both permission
    // callbacks reset it to false and the center button sets it true again.
    val showLocationPermissionRequest = rememberSaveable { mutableStateOf(true) }
    // Plain remember, unlike its neighbours, so an open settings dialog is not restored after the
    // activity is recreated.
    val showSettingsDialog = remember { mutableStateOf(false) }
    // Set by the zoom effect at the end of this function and read when building the map's location
    // list.
    val showNearByScooters = rememberSaveable { mutableStateOf(false) }

    // Holds the latest point reported by MyLocationConfiguration's onCoordinatesUpdated and is
    // passed to the SOS callback; it is null until the first report.
    val lastClickedPoint = remember { mutableStateOf<Point?>(null) }

    // Defaults cover every state that is not Data, so every read below has a value even before
    // data arrives.
    var (mapData, mapUIData) = MapData() to MapUiData()

    when (val uiState = state) {
        is MapUiState.Data -> {
            mapData = uiState.mapData
            mapUIData = uiState.uiData
        }
    }

    // A light/dark pair of parking style strings, or null if any link in the chain is null;
    // MapStyleConfiguration then receives empty strings.
    val mapStyles = mapData.mapboxData?.styles?.parking?.let { it.lightTheme to it.darkTheme }
    // The status bar height is added to the top padding of the map's context layer so the search
    // bar sits below the system bar.
    val statusBarTopDp: Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Resolved here because stringResource is composable and cannot be called inside the snackbar
    // coroutine at the end of this function.
    val genericErrorMessage = stringResource(R.string.generic_snack_bar_error_message)
    val parkingHelperUpdatePredictions =
        stringResource(com.dorsafen.talrezo.parkingsdk.presentation.R.string.parking_helper_updating_predictions)

    // While initializing, only the loader is shown. The reset effect is keyed on Unit, so it runs
    // once each time this branch enters composition, not on every recomposition.
    if (mapUIData.isInitializing) {
        LoadingContent()
        LaunchedEffect(key1 = Unit) { mapState.reset() }
    } else {

        LaunchedEffect(mapUIData.showUpdatingPredictionsSnackbar) {
            if (mapUIData.showUpdatingPredictionsSnackbar) {
                // The updating predictions snackbar is currently not shown.
            }
        }

        // On a grant, location is turned on only if requestLocationPermission is set. On a denial
        // it is turned off, and when no rationale is to be shown the settings dialog opens
        // instead, since the system dialog cannot be used to ask again.
        RequestLocationPermissions(
            requestPermission = showLocationPermissionRequest,
            onGranted = {
                if (requestLocationPermission.value) {
                    locationEnabled.value = true
                }
                showLocationPermissionRequest.value = false
            },
            onDenied = { shouldShowRequestRationale ->
                locationEnabled.value = false
                if (!shouldShowRequestRationale) {
                    showSettingsDialog.value = true
                }

                showLocationPermissionRequest.value = false
            }
        )

        // Shown while showSettingsDialog is true; confirming calls onOpenSettings, which opens
        // this app's details page in system settings.
        CustomDialog(
            title = stringResource(R.string.permission_location_settings_dialog_title),
            message = stringResource(R.string.permission_location_settings_dialog_message),
            confirmButtonText = stringResource(R.string.permission_settings_dialog_confirm),
            dismissButtonText = stringResource(R.string.permission_settings_dialog_dismiss),
            showDialog = showSettingsDialog,
            onConfirm = onOpenSettings
        )

        // The pin is hidden only while the detail sheet is open and the on-street prediction
        // details are closed: for example, a sheet open with details closed gives showPin = !(true
        // && true) = false. The pin is enabled only when no prediction filter month is set.
        CustomMapLayout(
            modifier = Modifier.fillMaxSize(),
            mapState = mapState,
            locations = if (showNearByScooters.value && mapUIData.isCooltraFilterEnabled && !showBottomSheet.value) {
                // Scooter locations are added only when nearby scooters are flagged by the zoom
                // effect, the scooter filter flag is on and the detail sheet is hidden; if any of
                // these is false, only the base locations are drawn.
                mapData.locations + mapData.scooterLocations
            } else {
                mapData.locations
            },
            mapContextConfiguration = ConvergenceMapContextConfiguration(
                predictionsConfiguration = ParkingPredictionsConfiguration(
                    show = mapUIData.isEligibleForPredictions,
                    onStreetPredictions = ParkingPredictionOnStreetConfiguration(
                        show = mapUIData.showPredictionToolTip,
                        features = (mapData.onStreetPredictions ?: emptyList()).map { it.feature },
                        onRetrieved = onFindPrediction,
                        onTooltipClick = onOpenOnStreetPredictionDetails
                    ),
                    filters = PredictionsFilterConfiguration(
                        tagValue = mapUIData.predictionsFilterDates?.monthNumber?.let {
                            // The filter tag text is built only when a month number is set; the
                            // same null check disables the pin below.
                            stringResource(
                                com.dorsafen.talrezo.parkingsdk.presentation.R.string.parking_helper_filters_tag_value,
                                it
                            )
                        },
                        onTagClick = onClearParkingPredictionFilter
                    )
                ),
                isPinEnabled = mapUIData.predictionsFilterDates?.monthNumber == null,
                showPin = !(showBottomSheet.value && !mapUIData.openOnStreetPredictionDetails),
                searchBarPlaceholder = stringResource(R.string.convergence_search_placeholder),
                searchBarQuery = selectedSearchResult.value?.label,
                onPinPointClicked = { data ->
                    val parkingId = data.onStreetParkingData?.onStreetId
                    val hasVehicle = data.onStreetParkingData?.hasParkingPasses
                    val entityName = data.onStreetParkingData?.zoneName
                    if (parkingId != null && hasVehicle != null && entityName != null) {
                        // Any exception from converting the id to Long or from the callback is
                        // logged and swallowed, so a bad pin payload cannot crash the map.
                        try {
                            // The detail sheet is closed before handing off, so it is not left
                            // open over the pin's destination.
                            showBottomSheet.value = false
                            onPinPointClicked(
                                parkingId.toLong(),
                                hasVehicle,
                                entityName,
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                },
                onSOSButtonClick = {
                    showBottomSheet.value = false
                    onSOSButtonClick(lastClickedPoint.value)
                },
                onFilterButtonClick = onFilterClick,
                onCenterMyLocationButtonClick = {
                    showLocationPermissionRequest.value = true
                    requestLocationPermission.value = true
                    showSearchResults.value = true
                },
                onFeatureClick = { feature ->
                    showBottomSheet.value = false
                    selectedFeature.value = feature

                    feature.getServiceTypeId()?.let { serviceTypeId ->
                        when {
                            // Scooter features open the scooter view only when both the offers and
                            // the coordinates could be read; otherwise the tap is ignored after
                            // the sheet is hidden.
                            serviceTypeId == DigitalServiceType.COOLTRA.id -> {
                                showBottomSheet.value = false
                                val offers = feature.getOffers()
                                val point = feature.getCoordinates()
                                if (offers != null && point != null) {
                                    onScooterMapClick(offers, point)
                                }
                            }

                            // Electric features pass the whole Feature on, leaving all parsing to
                            // the caller.
                            serviceTypeId == DigitalServiceType.ELECTRIC.id -> {
                                showBottomSheet.value = false
                                onElectricMapClick(feature)
                            }

                            // Taps on the map always report isFavorite as false for parking lots.
                            serviceTypeId == DigitalServiceType.PARKING_LOTS.id -> {
                                feature.getLocationId()?.let { locationId ->
                                    onParkingMapClick(locationId, false)
                                }
                            }

                            // Speed cameras ask the view model for details by location id; the
                            // peek content renders the result when the model arrives as a
                            // MapSpeedCameraModel.
                            serviceTypeId == DigitalServiceType.SPEED_CAMERA.id -> {
                                feature.getLocationId()?.let { locationId ->
                                    onSpeedCameraDetail(locationId)
                                }
                            }

                            // Traffic alerts only record the selected feature and keep the sheet
                            // hidden; AlertContent is reached only if a MapFeatureDetailModel is
                            // already present in the state.
                            serviceTypeId == DigitalServiceType.TRAFFIC_ALERT.id -> Unit

                            // Traffic cameras need both a location id and a service resource id;
                            // if either is missing, nothing happens.
                            serviceTypeId == DigitalServiceType.TRAFFIC_CAMERA.id -> {
                                feature.getLocationId()?.let { locationId ->
                                    feature.getServiceResourceId()?.let { resourceId ->
                                        onCameraClick(locationId, resourceId)
                                    }
                                }
                            }

                            else -> {
                                // All other types request feature details with the location id and
                                // service type id; when the state then reports isLoadingFeature,
                                // BottomSheetContent opens the sheet.
                                feature.getLocationId()?.let { locationId ->
                                    feature.getServiceTypeId()?.let { serviceTypeId ->
                                        onFeatureDetail(locationId, serviceTypeId)
                                    }
                                }
                            }
                        }
                    }
                },
                selectedSearchResult = selectedSearchResult
            ),
            mapStyleConfiguration = MapStyleConfiguration(
                lightTheme = mapStyles?.first ?: "",
                darkTheme = mapStyles?.second ?: ""
            ),
            token = mapData.mapboxData?.token ?: "",
            contextModifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = TalreZoTheme.spacingDimensions.spacingLevel06 + statusBarTopDp,
                    bottom = 0.dp,
                    start = 0.dp,
                    end = 0.dp
                ),
            secondaryModifier = Modifier.padding(bottom = bottomNavigationBarHeight),
            myLocationConfiguration = MyLocationConfiguration(
                centerOnMyLocation = locationEnabled,
                onCoordinatesUpdated = { point ->
                    lastClickedPoint.value = point
                }
            ),
            onSelected = { query, point -> onNavigateToSearchView(query, point ?: mapState.coordinates) }
        )

        // Restarts whenever zoom or coordinates change. At zoom 16 with the camera still and a
        // known radius, scooters are flagged and requested, with the enabled flag true only while
        // the sheet is hidden. At zoom 14 the flag is cleared and scooter locations drop off the
        // map. With a null radius the flag is left as it is.
        LaunchedEffect(mapState.zoom, mapState.coordinates) {
            if (mapState.zoom >= 15.0 && !mapState.isMoving) {
                mapState.visibleRadius?.let { visibleRadius ->
                    showNearByScooters.value = true
                    onTryRequestNearByScooters(
                        !showBottomSheet.value,
                        mapState.coordinates,
                        visibleRadius
                    )
                }
            } else {
                showNearByScooters.value = false
            }
        }
    }

    // Placed outside the initializing check so errors also show during loading. It is keyed on the
    // flag, so a new snackbar appears only when the flag changes to true; showSnackbar suspends
    // until the snackbar is dismissed.
    LaunchedEffect(mapUIData.isSnackbarError) {
        if (mapUIData.isSnackbarError) {
            errorSnackBarState.showSnackbar(
                message = genericErrorMessage,
                withDismissAction = true
            )
        }
    }
}

/**
 * Draws the feature detail sheet and the on-street prediction sheet from the same flow MapContent
 * collects, and syncs their visibility flags with the loading and prediction-details fields of the
 * UI data.
 */
@Composable
private fun BottomSheetContent(
    flow: StateFlow<MapUiState>,
    bottomNavigationBarHeight: Dp,
    showBottomSheet: MutableState<Boolean>,
    showOnStreetPredictionBottomSheet: MutableState<Boolean>,
    serviceTypeFeature: Feature?,
    onCloseOnStreetPredictionDetails: () -> Unit,
    onNavigateToAppointment: (bookingId: String) -> Unit,
    onNavigateToTollCalculator: (seeRoute: Boolean) -> Unit,
    onNavigateToStartTrip: (menuText: String, fromFeatureDetails: Boolean) -> Unit,
) {
    val state by flow.collectAsState()
    Timber.tag(SCREEN_TAG).d("BottomSheetContent | New state: ${state::class.java.simpleName}")

    // Same defaults as in MapContent, so sheet fields can be read before any Data state arrives.
    var (mapData, mapUIData) = MapData() to MapUiData()

    when (val uiState = state) {
        is MapUiState.Data -> {
            mapData = uiState.mapData
            mapUIData = uiState.uiData
        }
    }

    // Status and navigation bar insets keep both sheets between the system bars.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The scaffold's visibility follows the shared showBottomSheet flag and shimmers while a
        // feature is loading; its expanded content is null unless there is content to show or a
        // load is in progress.
        CustomBottomSheet.scaffold(
            showBottomSheet = showBottomSheet,
            theme = BottomSheetTheme.expandable.copy(
                sheetShadowElevation = TalreZoTheme.elevations.shadowLevel3
            ),
            isShimmering = mapUIData.isLoadingFeature,
            content = contentToDisplay(
                shouldShow = mapUIData.shouldShowBottomSheetContent || mapUIData.isLoadingFeature
            ) {
                // The expanded layout depends on both the loaded detail model and the service type
                // of the last tapped feature.
                MapBottomSheetContent(
                    feature = serviceTypeFeature,
                    bottomNavigationBarHeight = bottomNavigationBarHeight,
                    model = mapData.mapDetailModel,
                    onNavigateToAppointment = onNavigateToAppointment,
                )
            },
            peekContent = {
                MapBottomSheetPeekContent(
                    model = mapData.mapDetailModel,
                    bottomNavigationBarHeight = bottomNavigationBarHeight,
                    onTollCalculatorClick = {
                        onNavigateToTollCalculator(true)
                    },
                    onStartTrip = { mapName ->
                        onNavigateToStartTrip(mapName, true)
                    }
                )
            }
        )

        // Both actions here pass false or an empty label, so neither the see-route nor the
        // start-trip analytics event is logged from this sheet; dismissing it notifies the view
        // model.
        OnStreetPredictionBottomSheet(
            showBottomSheet = showOnStreetPredictionBottomSheet,
            bottomNavigationBarHeight = bottomNavigationBarHeight,
            lastUpdated = mapData.currentPrediction.lastUpdated,
            zoneCoveredInMeters = mapData.predictionZoneCoveredInMeters,
            predictionType = mapData.currentPrediction.type,
            predictionFilterDate = mapUIData.predictionsFilterDates?.monthName,
            onRoute = {
                onNavigateToTollCalculator(false)
            },
            onStartTrip = {
                onNavigateToStartTrip("", false)
            },
            onDismiss = onCloseOnStreetPredictionDetails,
        )
    }

    // Opens the detail sheet when a feature load starts. The effect never closes it; map taps and
    // the pin and SOS handlers do that.
    LaunchedEffect(mapUIData.isLoadingFeature) {
        if (mapUIData.isLoadingFeature) {
            showBottomSheet.value = true
        }
    }

    // Mirrors the flag in both directions, so the prediction sheet opens and closes with
    // openOnStreetPredictionDetails.
    LaunchedEffect(mapUIData.openOnStreetPredictionDetails) {
        showOnStreetPredictionBottomSheet.value = mapUIData.openOnStreetPredictionDetails
    }
}

/**
 * Collapsed sheet content: a title row with route and trip actions for feature details, a radar
 * view for speed cameras, and nothing for any other model, including null.
 */
@Composable
private fun MapBottomSheetPeekContent(
    model: MapDetailModel?,
    bottomNavigationBarHeight: Dp,
    onTollCalculatorClick: () -> Unit,
    onStartTrip: (mapName: String) -> Unit
) {
    when (model) {
        is MapFeatureDetailModel -> {
            // The feature name is used as the label for the external map app.
            FeatureDetailPeekContent(
                title = model.name,
                description = model.additionalInfo,
                extraSpacing = bottomNavigationBarHeight,
                onShowRoute = onTollCalculatorClick,
                onStartTrip = {
                    onStartTrip(model.name)
                }
            )
        }

        is MapSpeedCameraModel -> {
            // Speed camera data is shown in the peek area only, since MapBottomSheetContent has no
            // branch for this model.
            RadarContent(
                bottomPadding = bottomNavigationBarHeight,
                direction = model.direction,
                distance = model.distance,
                speedLimit = model.speedLimit
            )
        }

        else -> Unit
    }
}

/**
 * Expanded sheet content, drawn only for a MapFeatureDetailModel; the layout is chosen by the
 * selected feature's service type id.
 */
@Composable
private fun MapBottomSheetContent(
    feature: Feature?,
    bottomNavigationBarHeight: Dp,
    model: MapDetailModel?,
    onNavigateToAppointment: (bookingId: String) -> Unit,
) {
    when (model) {
        is MapFeatureDetailModel -> {
            // A null feature or a missing type id falls through to the default detail layout.
            when (feature?.getServiceTypeId()) {
                DigitalServiceType.TRAFFIC_ALERT.id -> {
                    AlertContent(
                        bottomPadding = bottomNavigationBarHeight
                    )
                }

                // Stores get an appointment action; a null storeBookingId is passed on as an empty
                // string.
                DigitalServiceType.STORES.id -> {
                    FeatureDetailContent(
                        address = model.address,
                        openingHours = model.schedule,
                        topicsTitle = model.informationTitle,
                        topics = model.informationItems,
                        bottomSpacing = bottomNavigationBarHeight,
                        onRequestAppointment = {
                            onNavigateToAppointment(model.storeBookingId ?: "")
                        }
                    )
                }

                else -> {
                    // The default layout adds the footnote but has no appointment action.
                    FeatureDetailContent(
                        address = model.address,
                        openingHours = model.schedule,
                        topicsTitle = model.informationTitle,
                        topics = model.informationItems,
                        footnote = model.informationItemsAdditionalDescription,
                        bottomSpacing = bottomNavigationBarHeight,
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * Returns null when hidden, so the scaffold gets no expanded content rather than an empty block;
 * for example, shouldShow false returns null and shouldShow true returns the given lambda
 * unchanged.
 */
private fun contentToDisplay(
    shouldShow: Boolean,
    content: @Composable ColumnScope.() -> Unit
): (@Composable ColumnScope.() -> Unit)? {
    return if (!shouldShow) {
        null
    } else {
        content
    }
}
