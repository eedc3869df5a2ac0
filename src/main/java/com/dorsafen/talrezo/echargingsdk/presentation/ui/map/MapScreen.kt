/*
 * Builds the electric charging map screen from the StateFlow of MapUiState held by a Hilt-provided
 * MapViewModel. The screen has a map with station pins, search, a favorites filter and history,
 * plus a bottom sheet for the selected station, snack bars and loaders. MapScreen owns the
 * screen-level state and passes method references down to MapScreenContent and BottomSheetContent,
 * which each collect the same flow on their own. Opening history, starting a charge and tapping a
 * socket do not navigate directly. Each records a MapAction in upsellDataState, which makes
 * MapScreen run the upsell handler, and only that handler's proceed callback navigates. MapContent
 * handles location permission and the app settings dialog.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.presentation.navigateToApplicationDetailsSettings
import com.dorsafen.commons.core.presentation.compose.permission.RequestLocationPermissions
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.StationOverviewHeader
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.StationOverviewScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.MapAction
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.MapUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.UpsellData
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ServiceUiModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationUiModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleThemeModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.CustomMapLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MapStyleConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MyLocationConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.electric.ElectricMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.electric.FavoriteButtonConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.BadgedIcon
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.scaffold
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.expandable
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.rememberUpsellState
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Timber tag shared by MapScreenContent and BottomSheetContent, so both composables log under one
 * name.
 */
private const val SCREEN_TAG = "MapScreen"

@Composable
internal fun MapScreen(
    model: MapViewModel = hiltViewModel(),
    mapState: MapState,
    selectedSearchResultCoordinates: MutableState<SelectedSearchResultModel?>,
    upsellHandler: UpsellHandler,
    onContactsClick: () -> Unit,
    onStartCharging: () -> Unit,
    onSocketClick: (pingCardId: String, offerId: String, group: String?) -> Unit,
    onShowRoute: () -> Unit,
    onOpenHistory: () -> Unit,
    onNavigateToSearchView: (
        label: String,
        coordinates: Point?
    ) -> Unit,
    onNavigateToActivation: () -> Unit,
    onClose: () -> Unit,
) {
    // Kept apart from snackBarState so that SnackBarContent can show errors with the error theme
    // and other messages with the default theme.
    val snackBarErrorState = remember {
        SnackbarHostState()
    }

    val snackBarState = remember {
        SnackbarHostState()
    }

    // The upsell state is remembered here, in MapScreen, so the same instance serves both the
    // history path and the charging path.
    val upsellState = rememberUpsellState(
        DigitalServiceType.ELECTRIC.id,
        true,
        false,
        true
    )

    // Holds the ids from the last socket or single-service start. onUpsellAction reads them once
    // the upsell handler lets the user proceed.
    val tripleState = remember {
        mutableStateOf<Triple<String, String, String>?>(null)
    }

    // The shouldCheck flag gates the upsell handler further down, and mapAction records which
    // navigation to replay once the handler allows it.
    val upsellDataState = remember {
        mutableStateOf(UpsellData())
    }

    val snackBarGenericErrorMessage = stringResource(id = R.string.generic_snack_bar_error_message)

    // MapScreenContent writes this flag from isValidatingServiceStatus, and MapScreen draws the
    // dark loader layer while it is true.
    val shouldDisplayDarkBackgroundLoader = remember {
        mutableStateOf(false)
    }

    // Each method reference is remembered with model as its key. The same function object
    // therefore reaches the children on every recomposition, and a new one appears only if the
    // view model instance changes.
    val allowCenterOnMyLocation = remember(model) {
        model::allowCenterOnMyLocation
    }

    val loadChargingStation = remember(model) {
        model::loadChargingStation
    }

    val toggleFavorites = remember(model) {
        model::toggleFavorites
    }

    val logHistoryClick = remember(model) {
        model::logHistoryClick
    }

    val logSearchStationsClick = remember(model) {
        model::logSearchStationsClick
    }

    val logCenterOnUserClick = remember(model) {
        model::logCenterOnUserClick
    }

    val logCloseElectricClick = remember(model) {
        model::logCloseElectricClick
    }

    val updateFavorite = remember(model) {
        model::updateFavorite
    }

    val clearStation = remember(model) {
        model::clearStation
    }

    // History path: this lambda turns reactivation handling off before requesting the upsell
    // check. The socket and charging path below turns it on.
    val checkServiceStatus = remember(upsellState) {
        { mapAction: MapAction ->
            upsellState.shouldHandleReactivate(false)
            upsellDataState.value = UpsellData(true, mapAction)
        }
    }

    // The triple is stored before upsellDataState changes, so the ids are already in place when
    // the handler calls onUpsellAction. A null triple, passed for CHARGING_CLICK, clears any ids
    // left from an earlier socket tap.
    val onSocketAction = remember(upsellState) {
        { mapAction: MapAction, inputTriple: Triple<String, String, String>? ->
            upsellState.shouldHandleReactivate(true)
            tripleState.value = inputTriple
            upsellDataState.value = UpsellData(true, mapAction)
        }
    }

    val onViewRoute = {
        model.logViewRouteClick()
        onShowRoute()
    }

    // Runs only when the upsell handler allows proceeding. The history click is already logged at
    // click time in MapScreenContent, while start charging is logged here, so that log is written
    // only when navigation actually happens.
    val onUpsellAction: () -> Unit = {
        when (upsellDataState.value.mapAction) {
            MapAction.HISTORY_CLICK -> {
                onOpenHistory()
            }

            MapAction.CHARGING_CLICK -> {
                model.logStartChargingClick()
                onStartCharging()
            }

            MapAction.SOCKET_CLICK -> {
                // If no ids were stored, the socket action does nothing.
                tripleState.value?.let {
                    model.logStartChargingClick()
                    onSocketClick(it.first, it.second, it.third)
                }
            }

            else -> {}
        }
    }

    // Passed as the handler's onClose. Restoring the default UpsellData returns the gate below to
    // its initial value.
    val onUpsellDismiss = {
        upsellDataState.value = UpsellData()
    }

    // MapScreenContent receives the flow rather than a value and collects the flow itself.
    MapScreenContent(
        mapState = mapState,
        mapUiState = model.mapUiState,
        snackBarState = snackBarState,
        snackBarErrorState = snackBarErrorState,
        snackBarGenericErrorMessage = snackBarGenericErrorMessage,
        shouldDisplayDarkBackgroundLoader = shouldDisplayDarkBackgroundLoader,
        selectedSearchResultCoordinates = selectedSearchResultCoordinates,
        onGetChargingStation = loadChargingStation,
        onAllowCenterOnMyLocation = allowCenterOnMyLocation,
        onCheckServiceStatus = checkServiceStatus,
        onToggleFavorites = toggleFavorites,
        onLogCloseElectricClick = logCloseElectricClick,
        onLogHistoryClick = logHistoryClick,
        onLogCenterOnUserClick = logCenterOnUserClick,
        onLogSearchStationsClick = logSearchStationsClick,
        onContactsClick = onContactsClick,
        onNavigateToSearchView = onNavigateToSearchView,
        onClose = onClose
    )

    BottomSheetContent(
        mapUiStateFlow = model.mapUiState,
        onUpdateFavorite = updateFavorite,
        onCheckServiceStatus = onSocketAction,
        onViewRoute = onViewRoute,
        onClearStation = clearStation
    )

    // handleUpsell returns a function that is invoked at once within this composition. The upsell
    // flow is therefore composed only while shouldCheck stays true.
    if (upsellDataState.value.shouldCheck) {
        upsellHandler.handleUpsell(
            state = upsellState,
            onActivationRequired = onNavigateToActivation,
            onAllowProceed = onUpsellAction,
            onServiceReactivated = null,
            onError = null,
            onClose = onUpsellDismiss
        )()
    }

    SnackBarContent(snackBarState, snackBarErrorState)

    // Full-screen loader shown while the view model validates the service status.
    if (shouldDisplayDarkBackgroundLoader.value) {
        LoaderLayer(modifier = Modifier.fillMaxSize(), content = secondaryLoaderLayerContent)
    }

}

/**
 * Both hosts sit at bottom centre of one Box with the same padding, so they share the same spot.
 * If both show at once, the later child, the default-theme bar, draws over the error bar.
 */
@Composable
fun SnackBarContent(
    snackBarState: SnackbarHostState,
    snackBarErrorState: SnackbarHostState
) {
    Box(modifier = Modifier.fillMaxSize()) {
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarErrorState,
            theme = CustomSnackBarTheme.error
        )
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.default
        )
    }
}

/**
 * Collects the UI state and chooses between the map loader, the load error layout and the live
 * map. It also turns flags in the state into snack bars and into the dark loader flag owned by
 * MapScreen.
 */
@Composable
fun MapScreenContent(
    mapState: MapState,
    mapUiState: StateFlow<MapUiState>,
    snackBarState: SnackbarHostState,
    snackBarErrorState: SnackbarHostState,
    snackBarGenericErrorMessage: String,
    shouldDisplayDarkBackgroundLoader: MutableState<Boolean>,
    selectedSearchResultCoordinates: MutableState<SelectedSearchResultModel?>,
    onGetChargingStation: (Feature) -> Unit,
    onAllowCenterOnMyLocation: () -> Unit,
    onCheckServiceStatus: (MapAction) -> Unit,
    onToggleFavorites: () -> Unit,
    onLogCloseElectricClick: () -> Unit,
    onLogHistoryClick: () -> Unit,
    onLogCenterOnUserClick: () -> Unit,
    onLogSearchStationsClick: () -> Unit,
    onContactsClick: () -> Unit,
    onNavigateToSearchView: (
        label: String,
        coordinates: Point?
    ) -> Unit,
    onClose: () -> Unit,
) {
    val uiState by mapUiState.collectAsState()

    // The log runs on every recomposition of this function and prints the whole state.
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    // The code assumes the flow only ever holds MapUiState.Data; any other subtype makes the cast
    // throw.
    val electricMapUiData = (uiState as MapUiState.Data).electricMapUiData
    val electricMapData = (uiState as MapUiState.Data).electricMapData

    // mapState is reset only when the station was not preloaded; for a preloaded station the map
    // state is left untouched on close.
    val onCloseAction = {
        if (!electricMapUiData.isPreloadedStation) {
            mapState.reset()
        }
        onLogCloseElectricClick()
        onClose()
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        content = {
            if (electricMapUiData.isUpdateFavoriteError) {
                // The string is resolved in composition because stringResource cannot be called
                // inside the LaunchedEffect coroutine.
                val errorMessage =
                    stringResource(id = R.string.error_profile_not_available_message)
                // The effect is keyed on the whole electricMapUiData. Any change to it while the
                // error flag stays set relaunches the effect and shows the message again.
                LaunchedEffect(electricMapUiData) { snackBarErrorState.showSnackbar(errorMessage) }
            }
            if (electricMapUiData.isGenericError) {
                LaunchedEffect(electricMapUiData) {
                    snackBarErrorState.showSnackbar(snackBarGenericErrorMessage)
                }
            }

            electricMapUiData.isFavoriteAdded?.let { isFavoriteAdded ->
                val favoriteToast = if (isFavoriteAdded) {
                    stringResource(id = R.string.station_added_to_favorites)
                } else {
                    stringResource(id = R.string.station_removed_from_favorites)
                }
                // The effect is keyed on the Boolean, so the same value twice in a row shows one
                // snack bar. If isFavoriteAdded becomes null, this block leaves composition, and a
                // later identical value shows the snack bar again.
                LaunchedEffect(isFavoriteAdded) {
                    snackBarState.showSnackbar(favoriteToast)
                }
            }

            if (electricMapUiData.isLoadingMap) {
                // Loading takes priority over the error flag. The map and its BackHandler are
                // composed only when neither flag is set.
                LoaderLayer(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Unspecified,
                    content = primaryLoaderLayerContent
                )
            } else if (electricMapUiData.isLoadingMapError) {
               // This close path logs and closes without calling mapState.reset, unlike
               // onCloseAction.
               LoadMapErrorContent(
                    onContactsClick = onContactsClick,
                    onClose = {
                        onLogCloseElectricClick()
                        onClose()
                    }
                )
            } else {
                // The back handler exists only while the map is shown. During loading or the error
                // layout, back presses go to whatever handler is next.
                BackHandler(onBack = onCloseAction)

                // The history click is logged before the upsell check, so the log is written even
                // if the user never reaches history.
                val onOpenHistory = {
                    onLogHistoryClick()
                    onCheckServiceStatus(MapAction.HISTORY_CLICK)
                }
                val onSearchLocation = { query: String, coordinates: Point? ->
                    onLogSearchStationsClick()
                    onNavigateToSearchView(query, coordinates)
                }
                val onCenterOnLocation = {
                    onAllowCenterOnMyLocation()
                    onLogCenterOnUserClick()
                }

                // A missing mapData falls back to an empty token, and a missing style falls back
                // to a null theme.
                MapContent(
                    mapState = mapState,
                    token = electricMapData.mapData?.token.orEmpty(),
                    electricTheme = electricMapData.mapData?.styles?.electric,
                    locations = electricMapData.locations,
                    showOnlyFavorites = electricMapUiData.showOnlyFavorites,
                    selectedSearchResultCoordinates = selectedSearchResultCoordinates,
                    terminatedServicesCount = electricMapUiData.terminatedServicesCount,
                    onGetChargingStation = onGetChargingStation,
                    allowCenterOnMyPosition = electricMapUiData.allowCenterOnMyPosition,
                    onBack = onCloseAction,
                    onOpenHistory = onOpenHistory,
                    onToggleFavorites = onToggleFavorites,
                    onNavigateToSearchView = onSearchLocation,
                    onCenterOnMyLocation = onCenterOnLocation
                )
            }

            LaunchedEffect(electricMapUiData.isValidatingServiceStatus) {
                // The effect runs on first composition and again each time the flag changes. The
                // dark loader therefore tracks isValidatingServiceStatus from the start.
                shouldDisplayDarkBackgroundLoader.value = electricMapUiData.isValidatingServiceStatus
            }
        }
    )
}

/**
 * Renders the station bottom sheet: a header as peek content and the offer and socket list as
 * expanded content. Start and socket taps go to MapScreen's onSocketAction, which carries the
 * socket ids.
 */
@Composable
private fun BottomSheetContent(
    mapUiStateFlow: StateFlow<MapUiState>,
    onUpdateFavorite: (StationUiModel) -> Unit,
    onCheckServiceStatus: (MapAction, Triple<String, String, String>?) -> Unit,
    onViewRoute: () -> Unit,
    onClearStation: () -> Unit
) {
    val mapUiState by mapUiStateFlow.collectAsState()

    Timber.tag(SCREEN_TAG).d("New state: ${mapUiStateFlow::class.java.name}")

    // The same Data-only cast precondition as in MapScreenContent applies here.
    val electricMapUiData = (mapUiState as MapUiState.Data).electricMapUiData
    val electricMapData = (mapUiState as MapUiState.Data).electricMapData

    // Passed to the scaffold as showBottomSheet. This composable only ever sets it to true, at the
    // bottom.
    val isLoadingStation = remember {
        mutableStateOf(false)
    }

    // Holds the ids returned by checkIfSingleService and is read right after it is assigned.
    val triple = remember {
        mutableStateOf<Triple<String, String, String>?>(null)
    }

    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        CustomBottomSheet.scaffold(
            showBottomSheet = isLoadingStation,
            theme = BottomSheetTheme.expandable,
            peekContent = {
                StationOverviewHeader(
                    isLoading = electricMapUiData.isLoadingStation,
                    isLoadingStationError = electricMapUiData.isLoadingStationError,
                    stationHeaderUiData = electricMapData.station?.headerUiData,
                    onShowRoute = onViewRoute,
                    onFavorite = { electricMapData.station?.let(onUpdateFavorite) },
                    onStartCharging = {
                        // A station with a single service goes straight to its socket
                        triple.value = checkIfSingleService(electricMapData.station)
                        if (triple.value != null) {
                            // Single service: the tap behaves exactly like tapping that socket in
                            // the expanded list.
                            onCheckServiceStatus(MapAction.SOCKET_CLICK, triple.value)
                        } else {
                            // Zero or several services, or missing ids: the generic start-charging
                            // flow runs with no socket ids.
                            onCheckServiceStatus(MapAction.CHARGING_CLICK, null)
                        }
                    }
                )
            },
            content = {
                StationOverviewScreen(
                    stationBodyUiDataList = electricMapData.station?.bodyUiData,
                    stationAddress = electricMapData.station?.address,
                    isLoading = electricMapUiData.isLoadingStation,
                    isLoadingStationError = electricMapUiData.isLoadingStationError,
                    onSocketClick = { pingCardId, offerId, group ->
                        onCheckServiceStatus(
                            MapAction.SOCKET_CLICK,
                            Triple(pingCardId, offerId, group)
                        )
                    }
                )
            },
            onDismiss = onClearStation
        )
    }

    // The write happens during composition once a station load starts. Nothing here sets it back
    // to false, so the sheet stays requested after loading ends.
    if (electricMapUiData.isLoadingStation) {
        isLoadingStation.value = true
    }
}

/**
 * Full-screen error layout shown when the map fails to load. Its button uses
 * generic_error_button_text, but clicking it calls onContactsClick, not a reload.
 */
@Composable
private fun LoadMapErrorContent(onContactsClick: () -> Unit, onClose: () -> Unit) {
    val retryText = stringResource(id = R.string.generic_error_button_text)
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(id = R.string.generic_error_message),
        description = stringResource(id = R.string.generic_error_description),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onClose
        ),
        buttonConfiguration = ButtonConfiguration(
            text = retryText,
            onClick = {
                onContactsClick()
            }
        )
    )
}

/**
 * Composes the map with its top bar, search bar, favorites toggle and history badge. It also
 * handles location permission: the permission result decides whether the map may centre on the
 * user and whether the settings dialog opens.
 */
@Composable
private fun MapContent(
    mapState: MapState,
    token: String,
    electricTheme: MapStyleThemeModel?,
    locations: List<LocationModel>,
    showOnlyFavorites: Boolean,
    selectedSearchResultCoordinates: MutableState<SelectedSearchResultModel?>,
    terminatedServicesCount: Int,
    onGetChargingStation: (Feature) -> Unit,
    allowCenterOnMyPosition: Boolean,
    onBack: () -> Unit,
    onOpenHistory: () -> Unit,
    onToggleFavorites: () -> Unit,
    onNavigateToSearchView: (
        label: String,
        coordinates: Point?
    ) -> Unit,
    onCenterOnMyLocation: () -> Unit
) {
    val localContext = LocalContext.current
    // Saveable and initially true, so the permission request runs on first display and the flag
    // survives activity recreation.
    val shouldRequestLocation = rememberSaveable {
        mutableStateOf(true)
    }
    // Plain remember, so an open settings dialog is not restored after recreation.
    val showAppSettingsDialog = remember { mutableStateOf(false) }
    // Stays false until permission is granted and the state allows centring on the user's
    // position.
    val centerOnLocationEnabled = rememberSaveable {
        mutableStateOf(false)
    }
    // The history badge shows terminatedServicesCount only when it is above zero. For example, 3
    // shows a badge reading "3", and 0 hides the badge. Tapping the centre button sets
    // shouldRequestLocation again, so the permission request can run again before centring.
    CustomMapLayout(
        modifier = Modifier.fillMaxSize(),
        token = token,
        locations = locations,
        mapContextConfiguration = ElectricMapContextConfiguration(
            topBarConfiguration = MapContextTopBarConfiguration(
                title = stringResource(id = R.string.electric_title),
                onClose = onBack,
                actions = {
                    BadgedIcon(
                        icon = TalreZoTheme.icons.history.size24,
                        badgeText = terminatedServicesCount.toString(),
                        displayBadge = terminatedServicesCount > 0,
                        onClick = onOpenHistory
                    )
                }
            ),
            searchBarPlaceholder = stringResource(id = R.string.search_charging_station),
            searchBarQuery = selectedSearchResultCoordinates.value?.label,
            onStationClick = { feature -> onGetChargingStation(feature) },
            onCenterMyLocationButtonClick = {
                shouldRequestLocation.value = true
                onCenterOnMyLocation()
            },
            favoriteButtonConfiguration = FavoriteButtonConfiguration(
                isToggled = showOnlyFavorites,
                onClick = onToggleFavorites
            ),
            selectedSearchResult = selectedSearchResultCoordinates
        ),
        mapStyleConfiguration = MapStyleConfiguration(
            lightTheme = electricTheme?.lightTheme.orEmpty(),
            darkTheme = electricTheme?.darkTheme.orEmpty()
        ),
        mapState = mapState,
        contextModifier = Modifier.padding(top = TalreZoTheme.paddingDimensions.default),
        secondaryModifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
        myLocationConfiguration = MyLocationConfiguration(
            centerOnMyLocation = centerOnLocationEnabled,
            onCoordinatesUpdated = {}
        ),
        onSelected = { query, point ->
            onNavigateToSearchView(query, point)
        }
    )
    // onGranted copies allowCenterOnMyPosition as it is at the moment of the grant. onDenied
    // always turns centring off.
    RequestLocationPermissions(
        requestPermission = shouldRequestLocation,
        onGranted = {
            centerOnLocationEnabled.value = allowCenterOnMyPosition
        },
        onDenied = { permissionsGranted ->
            centerOnLocationEnabled.value = false
            if (!permissionsGranted) {
                // The settings dialog opens only when the denial callback reports false.
                showAppSettingsDialog.value = true
            }
        }
    )
    // Confirming the dialog opens this app's details page in system settings, where the user can
    // grant location by hand.
    CustomDialog(
        title = stringResource(id = R.string.permission_location_settings_dialog_title),
        message = stringResource(id = R.string.permission_location_settings_dialog_message),
        confirmButtonText = stringResource(id = R.string.permission_location_settings_dialog_confirm),
        dismissButtonText = stringResource(id = R.string.permission_location_settings_dialog_dismiss),
        showDialog = showAppSettingsDialog,
        onConfirm = {
            localContext.navigateToApplicationDetailsSettings()
        }
    )
}

/**
 * Gathers the services of every offer, treating a null list as empty. Returns socket ids only for
 * a station with exactly one service. Example: offers A with no services and B with one service of
 * group g, where B.id is b1 and B.offerId is o1, give Triple(b1, o1, g). Two services anywhere
 * give null.
 */
internal fun checkIfSingleService(stationModel: StationUiModel?): Triple<String, String, String>? {
    stationModel?.bodyUiData?.let { stationsPerOffer ->
        val allServices = arrayListOf<ServiceUiModel>()
        stationsPerOffer.forEach { chargingStationOverview ->
            allServices.addAll(
                chargingStationOverview
                    .services
                    .orEmpty()
            )
        }

        // Only the single-service case picks the ids of the offer holding that service and the
        // first collected service's group.
        if (allServices.isSingle()) {
            // With one collected service, exactly one offer has a non-empty list, so first finds
            // it without throwing.
            val offer = stationsPerOffer.first { !it.services.isNullOrEmpty() }
            val serviceId = offer.id
            val offerId = offer.offerId
            // If either id is null, the result is null and the caller falls back to
            // CHARGING_CLICK.
            return if (serviceId != null && offerId != null) {
                Triple(serviceId, offerId, allServices.first().info.group)
            } else {
                null
            }
        }
    }

    // Also reached for a null station, null bodyUiData, or any count of services other than one.
    return null
}
