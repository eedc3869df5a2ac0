/*
 * Builds the parking map screen in Jetpack Compose. It collects the view model's UI state and
 * splits a Data state into screen, UI and map data; any other state leaves default-constructed
 * values. ParkingMapScreen owns the dialog flags, the sheet states and the pending on-street pin.
 * It passes them with many callbacks, by position, to ParkingMapScreenLayout, which hands them
 * under different names to MapLayout and the map library's CustomMapLayout. User actions come back
 * as view model calls, and LaunchedEffects turn state flags into sheets, dialogs and snackbars.
 * Actions that need an account check set the shared upsell state, call checkAccountStatus with a
 * MapAction, and resume through the upsell handler once upsellData.shouldCheck is set.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.OnStreetParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.component.ParkingErrorDialog
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.ChooseVehicleBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.components.PermissionRequestDialog
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback.FeedbackBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.MapAction
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingMapScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenMapData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.session.ActiveSessionsBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.rememberUpsellState
import com.mapbox.geojson.Point
import kotlinx.coroutines.launch
import timber.log.Timber
import android.content.Context
import androidx.compose.material3.SheetState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.dorsafen.commons.core.presentation.R as CommonsR
import com.dorsafen.commons.core.presentation.openMap
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.commons.core.presentation.openMarketSearch
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.MapPinData
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.UpsellState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.OnStreetPredictionBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.featurecontent.FeatureDetailContent
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.featurecontent.FeatureDetailPeekContent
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.Dp
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.CustomMapLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MapStyleConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MyLocationConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingPredictionOnStreetConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.ParkingPredictionsConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.PredictionsFilterConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.ParkingMapContextConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.BadgedIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Tag for the debug log of the collected state class, which is written on every recomposition of
 * ParkingMapScreen.
 */
private const val SCREEN_TAG = "ParkingMapScreen"
/**
 * Lifts the active sessions panel above the bottom of the layout box, on top of the box's
 * navigation bar padding.
 */
private val ELEVATED_BUTTON_PADDING_BOTTOM = 37.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ParkingMapScreen(
    viewModel: ParkingMapViewModel = hiltViewModel(),
    mapState: MapState,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    upsellHandler: UpsellHandler,
    newAddedVehicleId: Long? = null,
    onNavigateToActivation: () -> Unit,
    onNavigateToVehicles: () -> Unit,
    onNavigateToHistory: () -> Unit,
    onNavigateToSearchView: (query: String, location: Point) -> Unit,
    onNavigateToNewVehicle: () -> Unit,
    onNavigateToParkingReview: () -> Unit,
    onNavigateToTollCalculator: () -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onNavigateToFeedbackError: () -> Unit,
    onNavigateToPredictionFilters: () -> Unit,
    onNavigateToWebScreen: (title: String, endpoint: String, isExternalBrowser: Boolean) -> Unit,
    onClose: () -> Unit
) {

    // collectAsState recomposes the screen on every new emission, and every value below is derived
    // from it again each time.
    val parkingMapUiState by viewModel.parkingMapUiState.collectAsState()

    // Runs on every recomposition, not only when the state changes, so the same class name can be
    // logged many times in a row.
    Timber.tag(SCREEN_TAG).d("New state: ${parkingMapUiState::class.java.simpleName}")

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val errorSnackBarState = remember { SnackbarHostState() }
    // The first host takes errors from the data.error effect and is drawn with the error theme.
    // This second host is drawn with the default theme.
    val snackbarHostState = remember { SnackbarHostState() }

    // One upsell state serves every account check on this screen. Each caller sets
    // shouldDisplayLoading and shouldHandleReactivate just before checkAccountStatus, so the most
    // recent caller's settings are the ones in force.
    val upsellState = rememberUpsellState(DigitalServiceType.PARKING.id, true, false, true)

    // Saveable, so an open error dialog survives configuration changes. The info message flag
    // below is plain remember, because an effect derives it again from data.infoMessage.
    val openErrorDialog = rememberSaveable { mutableStateOf(false) }
    val infoMessageDialogState = remember { mutableStateOf(false) }

    // Defaults are rebuilt on every recomposition. Closures such as closeScreen capture the values
    // from the recomposition that created them.
    var uiState = ParkingScreenUiState()
    var data = ParkingScreenData()
    var mapData = ParkingScreenMapData()

    // Only the Data state fills these values; any other state keeps the defaults above.
    when (val state = parkingMapUiState) {
        is ParkingMapScreenUiState.Data -> {
            uiState = state.uiState
            data = state.data
            mapData = state.mapData
        }
    }

    // Starts true, so the permission dialog is asked to show on the first composition. MapLayout
    // sets it back to true on the center button, on a pin tap and while permission is missing.
    val isPermissionDialogOpen = rememberSaveable {
        mutableStateOf(true)
    }
    // Passed to PermissionRequestDialog as a MutableState and read as a plain value everywhere
    // else. It gates the configuration panel, the extend flow and the permission prompt in
    // MapLayout.
    val hasLocationPermissionGranted = rememberSaveable {
        mutableStateOf(false)
    }
    // Ends up as the map's centerOnMyLocation state. The permission dialog's first callback sets
    // it true and its second sets it false.
    val isLocationPermissionRequested = rememberSaveable {
        mutableStateOf(false)
    }
    // The same flag goes to the active sessions sheet and to the configuration content as their
    // short duration dispose state.
    val isSelectedTransactionExtended = rememberSaveable {
        mutableStateOf(false)
    }
    // Handed to the configuration content as its pass dispose state.
    val openIncreaseLimitedFunctionalityDialog = rememberSaveable {
        mutableStateOf(false)
    }
    // Only cleared, when an upsell check succeeds.
    val openLimitedFunctionalityDialog = rememberSaveable {
        mutableStateOf(false)
    }

    // Expanded or hidden by the openActiveSessions and openExtendConfiguration effects, and
    // expanded by a tap on the active sessions panel.
    val activeSessionsSheetState = rememberModalBottomSheetState()
    val feedbackSheetState = rememberModalBottomSheetState()
    // A sheet state despite its name. It is hidden when a newly added vehicle id arrives.
    val openChooseVehicleBottomSheet = rememberModalBottomSheetState()

    // Drives the sliding configuration panel. It is set only by the effect that combines
    // openConfiguration, the info dialog flag and the permission.
    var displayConfiguration by rememberSaveable { mutableStateOf(false) }

    // Predictions data
    var onStreetParkingData by remember { mutableStateOf<OnStreetParkingData?>(null) }

    // Shared by the system back handler and the map top bar's back action. Example: with
    // shouldClearParkingPredictionFilterOnClose true and isPreloadedRoute false, it clears the
    // filter, resets the map state, logs the close and then calls onClose.
    val closeScreen: () -> Unit = {
        if (uiState.shouldClearParkingPredictionFilterOnClose) {
            viewModel.clearParkingPredictionFilter()
        }
        if (!uiState.isPreloadedRoute) {
            mapState.reset()
        }
        viewModel.logCloseParkingClickEvent()
        onClose()
    }

    // The effect is keyed on Unit, so it runs once each time the list becomes non-empty, not on
    // every later change to a still non-empty list.
    if (data.expiredTransactions.isNotEmpty()) {
        LaunchedEffect(key1 = Unit) {
            viewModel.closeActiveSessionsBottomSheet()
            onNavigateToParkingReview()
        }
    }

    // System back takes the same close path as the top bar back button.
    BackHandler(onBack = closeScreen)

    // The confirm and dismiss actions both clear the error in the view model.
    ParkingErrorDialog(
        openErrorDialog,
        uiState.dialogError,
        viewModel::resetError,
        viewModel::resetError
    )

    // The dialog cannot be cancelled and ignores dismiss requests. Continue goes on to the new
    // parking configuration; Cancel closes it and shows the map content.
    data.infoMessage?.let { infoMessage ->
        CustomDialog(
            title = stringResource(id = R.string.generic_dialog_warning_title),
            message = infoMessage,
            confirmButtonText = stringResource(id = R.string.button_continue),
            dismissButtonText = stringResource(id = R.string.button_cancel),
            showDialog = infoMessageDialogState,
            onDismiss = { viewModel.closeNewParkConfigurationAndShowMapContent() },
            onConfirm = { },
            dismissOnClickOutside = false,
        )
    }

    // Arguments are positional, and several land in parameters whose names differ from their use.
    // The permission dialog flag arrives as isSearchVisible, the location request flag as
    // isFilterVisible, the granted value as hasSearchResult and closeScreen as
    // onPredictionRetryClick. Check the order against ParkingMapScreenLayout before adding or
    // moving an argument.
    ParkingMapScreenLayout(
        Modifier.fillMaxSize(),
        mapState,
        mapData,
        uiState,
        data,
        errorSnackBarState,
        snackbarHostState,
        isPermissionDialogOpen,
        isLocationPermissionRequested,
        hasLocationPermissionGranted.value,
        selectedSearchResult,
        viewModel::checkLocationEnabled,
        { onStreetParkingData = it },
        viewModel::getFeatureDetail,
        { scope.launch { activeSessionsSheetState.expand() } },
        {
            // Reaches MapLayout as onPermissionRequested and runs after the center button reopens
            // the permission dialog.
            viewModel.allowCenterOnMyLocation()
            viewModel.logCenterOnUserClickEvent()
        },
        {
            // Reaches the map's vehicle list button. Vehicles open only after the upsell check
            // succeeds with VEHICLES_CLICK.
            viewModel.logManageVehiclesClickEvent()
            upsellState.shouldDisplayLoading(true)
            upsellState.shouldHandleReactivate(false)
            viewModel.checkAccountStatus(MapAction.VEHICLES_CLICK)
        },
        onNavigateToPredictionFilters,
        {
            // Reaches the history badge in the top bar. History opens only after the upsell check
            // succeeds with HISTORY_CLICK.
            upsellState.shouldDisplayLoading(true)
            upsellState.shouldHandleReactivate(false)
            viewModel.checkAccountStatus(MapAction.HISTORY_CLICK)
        },
        { query, location ->
            viewModel.logSearchParkingClickEvent()
            // Clears the selected feature before leaving for the search view. The map calls this
            // only for a selected point that has a non-null location.
            viewModel.resetFeatureDetail()
            onNavigateToSearchView(query, location)
        },
        { fromSeeRoute ->
            if (fromSeeRoute) {
                // The feature sheet passes true and the prediction sheet passes false, so only the
                // feature sheet's route action logs the see-route event.
                viewModel.logSeeRouteClickEvent()
            }
            onNavigateToTollCalculator()
        },
        { address, openExternally ->
            onOpenMapClick(viewModel, context, mapState, address, openExternally)
        },
        viewModel::resetFeatureDetail,
        viewModel::closeOnStreetPredictionDetails,
        viewModel::setCurrentPrediction,
        viewModel::openOnStreetPredictionDetails,
        viewModel::clearParkingPredictionFilter,
        closeScreen
    )

    // When updatedTransaction is set, the sheet lists only that transaction instead of all active
    // ones. Extending depends on location being enabled, and the sheet shares the screen's
    // permission flags. Its no-restrictions action closes the extend configuration and starts an
    // account check with MapAction.OTHER; success then takes the on-street branch of
    // onUpsellSuccess.
    ActiveSessionsBottomSheet(
        sheetState = activeSessionsSheetState,
        availableProfiles = data.digitalServicesAvailableProfiles ?: emptyList(),
        vehicles = data.vehicles,
        showSearchbar = uiState.showSearchBar,
        shouldShowProfile = uiState.shouldShowProfile,
        transactions = data.updatedTransaction?.let { listOf(it) } ?: data.activeTransactions,
        showExtendConfiguration = uiState.openExtendConfiguration,
        disposeShortDurationConfiguration = isSelectedTransactionExtended,
        openTerminateDialog = uiState.openTerminateDialog,
        canExtendSession = mapData.isLocationEnabled,
        requestPermission = isPermissionDialogOpen,
        isPermissionGranted = hasLocationPermissionGranted.value,
        onExtendConfigurationLoaded = viewModel::openExtendParkConfigurationState,
        onSessionExtended = viewModel::refreshTransactionsList,
        onUseWithNoRestrictions = {
            viewModel.closeExtendParkConfiguration()
            upsellState.shouldDisplayLoading(true)
            upsellState.shouldHandleReactivate(false)
            viewModel.checkAccountStatus(MapAction.OTHER)
        },
        onCloseActiveSessionsBottomSheet = viewModel::closeActiveSessionsBottomSheet,
        onCloseExtendNewParkConfiguration = viewModel::closeExtendParkConfiguration,
        onPaymentMethodError = onNavigateToPaymentMethodError,
    )

    // The polygon id comes from the current on-street prediction. Web pages from this sheet always
    // open inside the app, because the external browser flag is false.
    FeedbackBottomSheet(
        polygonId = mapData.currentPrediction.id,
        transaction = data.updatedTransaction,
        sheetState = feedbackSheetState,
        onWebViewNavigation = { title: String, endpoint: String ->
            onNavigateToWebScreen(title, endpoint, false)
        },
        onError = onNavigateToFeedbackError,
        onDismiss = { transaction ->
            viewModel.closeFeedbackBottomSheet(transaction)
        }
    )

    // Needs both the configuration flag and location permission. The panel slides in from the
    // bottom and out to it by its full height.
    AnimatedVisibility(
        visible = displayConfiguration && hasLocationPermissionGranted.value,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // Each recomposition passes new ObjectRef wrappers that hold the current data, UI state
        // and map data.
        ParkingMapScreenContent(
            data = Ref.ObjectRef<ParkingScreenData>().apply { element = data },
            uiState = Ref.ObjectRef<ParkingScreenUiState>().apply { element = uiState },
            mapData = Ref.ObjectRef<ParkingScreenMapData>().apply { element = mapData },
            mapState = mapState,
            viewModel = viewModel,
            disposeShortDurationConfiguration = isSelectedTransactionExtended,
            disposePassConfiguration = openIncreaseLimitedFunctionalityDialog,
            onNavigateToNewVehicle = onNavigateToNewVehicle,
            onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
            scope = scope,
            openChooseVehicleBottomSheet = openChooseVehicleBottomSheet,
            errorSnackBarState = errorSnackBarState
        )
    }

    // The current selection is identified by license plate. A chosen vehicle goes to the view
    // model with the current map coordinates.
    ChooseVehicleBottomSheet(
        openChooseVehicleBottomSheet,
        data.vehicles,
        uiState.showSearchBar,
        data.selectedVehicle?.licensePlate,
        onNavigateToNewVehicle = onNavigateToNewVehicle,
        onVehicleSelected = { vehicle ->
            onVehicleSelected(viewModel, mapState, vehicle)
        }
    )

    // Keyed only on coordinates, so a zoom change alone fetches no new address. The zoom used is
    // the one current when the coordinates change.
    LaunchedEffect(mapState.coordinates) {
        viewModel.getAddressForCoordinates(mapState.zoom, mapState.coordinates)
    }

    // Acts only when both the raw error and its mapped dialog error are present. A snackbar error
    // is reset only after showSnackbar returns, when the snackbar is dismissed or times out. A new
    // error in the meantime cancels this coroutine before resetError runs. Dialog errors are left
    // to ParkingErrorDialog.
    LaunchedEffect(data.error) {
        val error = data.error
        val dialogError = uiState.dialogError
        if (error != null && dialogError != null) {
            if (dialogError.type != ErrorType.SNACK_BAR) {
                openErrorDialog.value = true
            } else {
                errorSnackBarState.showSnackbar(
                    message = dialogError.message,
                    withDismissAction = true
                )
                viewModel.resetError()
            }
        }
    }

    // Keeps the sheet in step with the flag: true expands it and false hides it, also on the first
    // composition.
    LaunchedEffect(key1 = uiState.openActiveSessions) {
        if (uiState.openActiveSessions) {
            activeSessionsSheetState.expand()
        } else {
            activeSessionsSheetState.hide()
        }
    }

    // Uses the same pattern as the active sessions effect, for the feedback sheet.
    LaunchedEffect(key1 = uiState.openFeedbackBottomSheet) {
        if (uiState.openFeedbackBottomSheet) {
            feedbackSheetState.expand()
        } else {
            feedbackSheetState.hide()
        }
    }

    // Runs on each resume and again on each uiState change while resumed, so the feedback sheet
    // expands again whenever it should be open. The empty onPauseOrDispose is the closing block
    // that this API requires.
    LifecycleResumeEffect(uiState) {
        if (uiState.openFeedbackBottomSheet) {
            scope.launch { feedbackSheetState.expand() }
        }
        onPauseOrDispose { }
    }

    // A null id does nothing. A new id hides the vehicle sheet, then asks the view model to check
    // that vehicle at the current coordinates.
    LaunchedEffect(key1 = newAddedVehicleId) {
        newAddedVehicleId?.let {
            openChooseVehicleBottomSheet.hide()
            viewModel.checkNewCreatedVehicle(it, mapState.coordinates)
        }
    }

    // The info dialog is open exactly while an info message exists.
    LaunchedEffect(data.infoMessage) {
        infoMessageDialogState.value = data.infoMessage != null
    }

    // The panel shows only when openConfiguration is true, no info dialog is open and permission
    // is granted. Example: true, granted and no dialog gives true; an arriving info message hides
    // the panel until the dialog flag clears. Without permission, the view model also closes the
    // new configuration.
    LaunchedEffect(uiState.openConfiguration, hasLocationPermissionGranted.value, infoMessageDialogState.value) {
        displayConfiguration = uiState.openConfiguration && !infoMessageDialogState.value && hasLocationPermissionGranted.value

        if (!hasLocationPermissionGranted.value) {
            viewModel.closeNewParkConfiguration()
        }
    }

    // Opening the extend flow stops centering on the user and hides the active sessions sheet. The
    // permission check runs on every key change, including when extend turns false.
    LaunchedEffect(uiState.openExtendConfiguration) {
        if (uiState.openExtendConfiguration) {
            viewModel.denyCenterOnMyLocation()
            activeSessionsSheetState.hide()
        }

        if (!hasLocationPermissionGranted.value) {
            viewModel.closeExtendParkConfiguration()
        }
    }

    // The handler is built and invoked during composition, each time this block recomposes while
    // shouldCheck stays true. Its last callback resets the upsell data in the view model.
    if (data.upsellData.shouldCheck) {
        // The saved action picks where a successful upsell check leads. Any action other than
        // vehicles or history opens a new parking configuration for the pin's zone at the current map
        // coordinates.
        val onUpsellSuccess: () -> Unit = {
            openLimitedFunctionalityDialog.value = false
            when (data.upsellData.mapAction) {
                MapAction.VEHICLES_CLICK -> onNavigateToVehicles()
                MapAction.HISTORY_CLICK -> onNavigateToHistory()
                else -> onStreetParkingData?.let {
                    // Nothing happens when no pin is pending. The street id is converted to Long,
                    // and the zone name comes from the tapped pin.
                    viewModel.openOnStreetParkConfiguration(it.onStreetId.toLong(), mapState.zoom, mapState.coordinates, it.zoneName)
                }
            }
        }

        upsellHandler.handleUpsell(
            upsellState,
            onNavigateToActivation,
            onUpsellSuccess,
            // The handler only invokes these when set; empty ones do the same as none.
            {},
            {},
            { viewModel.resetUpsellData() }
        ).invoke()
    }

    stringResource(R.string.parking_helper_updating_predictions)

    LaunchedEffect(uiState.showUpdatingPredictionsSnackbar) {
        uiState.showUpdatingPredictionsSnackbar
    }

    // The first callback closes the dialog and sets the location request flag. It starts an
    // account check with MapAction.OTHER only if a configuration is open or a pin is pending. The
    // second callback closes the dialog, clears that flag, drops the pending pin and closes the
    // new configuration.
    PermissionRequestDialog(
        isPermissionDialogOpen,
        mapData.isLocationEnabled,
        hasLocationPermissionGranted,
        {
            isPermissionDialogOpen.value = false
            isLocationPermissionRequested.value = true
            // Example: a pin tap sets onStreetParkingData and reopens this dialog. This callback
            // then checks the account, and success opens that pin's on-street configuration
            // through onUpsellSuccess.
            if (uiState.openConfiguration || onStreetParkingData != null) {
                upsellState.shouldDisplayLoading(true)
                upsellState.shouldHandleReactivate(false)
                viewModel.checkAccountStatus(MapAction.OTHER)
            }
        },
        {
            isPermissionDialogOpen.value = false
            isLocationPermissionRequested.value = false
            onStreetParkingData = null
            viewModel.closeNewParkConfiguration()
        }
    )
}

/**
 * Hides the sheet from a coroutine, because hide suspends until its animation ends.
 */
private fun onDismissSheet(
    scope: CoroutineScope,
    state: SheetState
) {
    scope.launch {
        state.hide()
    }
}

// Opens the map app; if none can handle it, searches the store for one, then falls back to the store itself.
private fun onOpenMapClick(
    model: ParkingMapViewModel,
    context: Context,
    mapState: MapState,
    label: String,
    isStartTrip: Boolean
) {
    // Only the start trip path logs an event. The prediction sheet passes false.
    if (isStartTrip) {
        model.logStartTripClickEvent()
    }
    // Latitude and longitude come from the map state, not from the selected feature, and the label
    // only names the place. The store search term is a string resource.
    context.openMap(label, mapState.coordinates.latitude(), mapState.coordinates.longitude()) {
        val searchTerm = context.getString(CommonsR.string.store_search_term_map_navigation)
        context.openMarketSearch(searchTerm) {
            context.openMarket()
        }
    }
}

/**
 * Forwards a vehicle chosen in the sheet to the view model together with the current map
 * coordinates.
 */
private fun onVehicleSelected(
    model: ParkingMapViewModel,
    mapState: MapState,
    selectedVehicle: VehicleDetailsModel
) {
    model.selectLicensePlate(selectedVehicle, mapState.coordinates)
}

// Resumes the action that was interrupted by the upsell flow.
private fun onUpsellActionConfirmed(
    screenDataRef: Ref.ObjectRef<ParkingScreenData>,
    model: ParkingMapViewModel,
    onVehiclesClick: () -> Unit,
    onHistoryClick: () -> Unit,
    hasPassesAvailable: MutableState<Boolean>,
    mapState: MapState
) {
    // Reads the saved action through the ref, so it sees whatever element the ref holds at call
    // time.
    when (screenDataRef.element.upsellData.mapAction) {
        // Closes the new configuration and restores the map content before handing over to the
        // vehicles action.
        MapAction.VEHICLES_CLICK -> {
            model.closeNewParkConfigurationAndShowMapContent()
            onVehiclesClick()
        }
        MapAction.HISTORY_CLICK -> {
            onHistoryClick()
        }
        // A pin action needs saved pin data, and without it nothing happens. Otherwise the pass
        // flag is copied from the pin before that pin's configuration opens.
        MapAction.PIN_CLICK -> {
            val pinData = screenDataRef.element.upsellData.pinData
            if (pinData != null) {
                hasPassesAvailable.value = pinData.hasPassesAvailable
                model.openOnStreetParkConfiguration(
                    pinData.onStreetParkId,
                    mapState.zoom,
                    mapState.coordinates,
                    pinData.zoneName
                )
            }
        }
        else -> Unit
    }
}

/**
 * Sends a pending pin to the account check as a PIN_CLICK with its MapPinData, with the upsell
 * loader hidden and reactivation handled. Without a pin, it copies shouldCenterOnMyLocation into
 * the centering flag. On both paths the loading flag ends false.
 */
private fun onUpsellDisplayed(
    isLoading: MutableState<Boolean>,
    pinDataState: MutableState<OnStreetParkingData?>,
    upsellState: UpsellState,
    model: ParkingMapViewModel,
    isCentering: MutableState<Boolean>,
    uiStateRef: Ref.ObjectRef<ParkingScreenUiState>
) {
    val pinData = pinDataState.value
    if (pinData != null) {
        // An exception from building the pin data or from the check is logged. The pin is cleared
        // either way, so a failing pin is not sent again.
        try {
            upsellState.shouldDisplayLoading(false)
            upsellState.shouldHandleReactivate(true)
            model.checkAccountStatus(
                mapAction = MapAction.PIN_CLICK,
                pinData = MapPinData(
                    onStreetParkId = pinData.onStreetId.toLong(),
                    coordinates = pinData.coordinates,
                    hasPassesAvailable = pinData.hasParkingPasses,
                    zoneName = pinData.zoneName
                )
            )
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        pinDataState.value = null
    } else {
        isCentering.value = uiStateRef.element.shouldCenterOnMyLocation
    }
    isLoading.value = false
}

/**
 * Clears the pending pin and the loading and centering flags, then tells the view model to stop
 * centering on the user.
 */
private fun onCenterOnLocationDenied(
    isLoading: MutableState<Boolean>,
    isCentering: MutableState<Boolean>,
    model: ParkingMapViewModel,
    pinDataState: MutableState<OnStreetParkingData?>
) {
    pinDataState.value = null
    isLoading.value = false
    isCentering.value = false
    model.denyCenterOnMyLocation()
}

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
    onPredictionSelected: (PredictionModel?) -> Unit,
    onPredictionFilterClick: () -> Unit,
    onPredictionDetailsClick: () -> Unit,
    onPredictionRetryClick: () -> Unit
) {
    val bottomPadding = remember { mutableStateOf(0.dp) }
    // Seeded from showServiceDetails only on the first composition. After that, the effect below
    // syncs it, and a feature tap in MapLayout sets it true before the details arrive.
    val showBottomSheet = rememberSaveable { mutableStateOf(uiData.showServiceDetails) }
    // Seeded once from openOnStreetPredictionDetails and synced by its own effect below.
    val showOnStreetPredictionBottomSheet = rememberSaveable { mutableStateOf(uiData.openOnStreetPredictionDetails) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // Named arguments map to parameters with different meanings. For example, onSearchClick
        // receives the vehicles action, and onPermissionRequested receives the center-on-location
        // action. Trace each through MapLayout's body, not by its name.
        MapLayout(
            mapState = state,
            data = mapData,
            uiState = uiData,
            screenData = data,
            serviceSelected = showBottomSheet,
            topPadding = bottomPadding.value,
            requestPermission = isSearchVisible,
            hasLocationPermission = hasSearchResult,
            selectedSearchResult = selectedSearchResult,
            isMyLocationEnabled = isFilterVisible,
            onCheckLocationEnabled = onMapClick,
            onStreetParkingClick = onOnStreetParkingSelected,
            onServiceClick = onFeatureSelected,
            onSearchClick = onLocationClick,
            onAddressClick = onFilterClick,
            onNavigateToHistory = onReportClick,
            onMapPointSelected = onMarkerSelected,
            onPermissionRequested = onSearchClick,
            onPredictionSelected = onPredictionSelected,
            onPredictionDetailsClick = onPredictionFilterClick,
            onFilterClick = onPredictionDetailsClick,
            onBackClick = onPredictionRetryClick
        )

        // Fades in at the bottom center while any session is active and shows their count. A tap
        // expands the active sessions sheet.
        AnimatedVisibility(
            visible = data.activeTransactions.isNotEmpty(),
            modifier = Modifier.align(Alignment.BottomCenter).padding(
                bottom = ELEVATED_BUTTON_PADDING_BOTTOM
            ),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            InformationParking(
                activeSessions = data.activeTransactions.size,
                onClick = openActiveSessions
            )
        }
        // Insets both sheets by the status and navigation bars.
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // Shimmers while the feature details are missing or predictions are updating, and the
            // peek shows a loader in those same cases.
            CustomBottomSheet.scaffold(
                showBottomSheet = showBottomSheet,
                theme = BottomSheetTheme.expandable.copy(
                    sheetShadowElevation = TalreZoTheme.elevations.shadowLevel3,
                ),
                isShimmering = mapData.detailModel == null || uiData.isUpdatingPredictions,
                peekContent = {
                    val feature = mapData.detailModel
                    if (feature != null && uiData.isUpdatingPredictions.not()) {
                        FeatureDetailPeekContent(
                            title = feature.name,
                            infrastructureType = feature.details?.infrastructureType,
                            capacity = feature.details?.capacity,
                            predictionType = feature.predictionType,
                            updatedText = feature.lastUpdated?.let {
                                // Shown only when lastUpdated is present, formatted into the
                                // resource string.
                                stringResource(R.string.park_details_updated_at, it)
                            },
                            updatedDate = null,
                            calendarText = uiData.predictionsFilterDates?.monthName,
                            onShowRoute = remember(onNavigateToTollCalculator) {
                                {
                                    // True marks this as the see-route action, which is logged
                                    // before the toll calculator opens.
                                    onNavigateToTollCalculator(true)
                                }
                            },
                            onStartTrip =  remember(onNavigateToStartTrip, mapData) {
                                {
                                    // Passes the feature name as the label with isStartTrip true,
                                    // so onOpenMapClick logs the trip start. The lambda is rebuilt
                                    // whenever mapData changes.
                                    onNavigateToStartTrip(mapData.detailModel!!.name, true)
                                }
                            }
                        )
                    } else {
                        // Fills the peek whenever the details are missing or being updated.
                        HeaderLoading()
                    }
                },
                content = {
                    FeatureDetailContent(
                        address = mapData.detailModel?.address,
                        openingHours = mapData.detailModel?.details?.schedule,
                        topicsTitle = mapData.serviceTypeInformation?.informationTitle,
                        items = mapData.serviceTypeInformation?.informationItems,
                        notes = mapData.serviceTypeInformation?.informationItemsAdditionalDescription,
                    )
                },
                onDismiss = onSheetDismiss
            )


            // Falls back to ParkingPredictionType.NONE when the map state has no prediction type.
            OnStreetPredictionBottomSheet(
                showBottomSheet = showOnStreetPredictionBottomSheet,
                lastUpdated = mapData.currentPrediction.lastUpdated,
                zoneCoveredInMeters = mapData.predictionZoneCoveredInMeters,
                predictionType = state.parkingPredictionType ?: ParkingPredictionType.NONE,
                predictionFilterDate = uiData.predictionsFilterDates?.monthName,
                onRoute = remember(onNavigateToTollCalculator) {
                    {
                        // False skips the see-route log before the toll calculator opens.
                        onNavigateToTollCalculator(false)
                    }
                },
                onStartTrip =  remember(onNavigateToStartTrip) {
                    {
                        // Passes an empty label and false, so the map app opens at the map state's
                        // coordinates without the start trip log.
                        onNavigateToStartTrip("", false)
                    }
                },
                onDismiss = onPredictionSheetDismiss
            )
        }

        // Both snackbars sit at the bottom center with default padding. This one uses the error
        // host and theme.
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = errorSnackbarHostState,
            theme = CustomSnackBarTheme.error,
        )

        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = defaultSnackbarHostState,
            theme = CustomSnackBarTheme.default,
        )
    }

    // Pushes view model changes into the saveable flag. It is keyed on the value, so a local
    // change such as a feature tap is overwritten only when showServiceDetails itself changes.
    LaunchedEffect(key1 = uiData.showServiceDetails) {
        showBottomSheet.value = uiData.showServiceDetails
    }

    // Applies the same sync to the on-street prediction sheet.
    LaunchedEffect(key1 = uiData.openOnStreetPredictionDetails) {
        showOnStreetPredictionBottomSheet.value = uiData.openOnStreetPredictionDetails
    }
}


/**
 * Configures the map library's layout for parking: a top bar with a history badge, on-street
 * predictions, a filter tag, the pin and the search bar, plus the map style and location
 * centering. It also checks location on every resume and asks for permission while it is missing.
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
    onStreetParkingClick: (OnStreetParkingData?) -> Unit,
    onServiceClick: (serviceId: String) -> Unit,
    onSearchClick: () -> Unit,
    onAddressClick: () -> Unit,
    onNavigateToHistory: () -> Unit,
    onMapPointSelected: (String, Point) -> Unit,
    onPermissionRequested: () -> Unit,
    onPredictionSelected: (PredictionModel?) -> Unit,
    onPredictionDetailsClick: () -> Unit,
    onFilterClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // Each lifecycle event changes this value and relaunches the resume effect below.
    val lifecycle = rememberLifecycleEvent()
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
                    // Example: changedTransactionsCount 3 shows a badge reading 3, and 0 hides the
                    // badge. A tap goes through the history account check.
                    BadgedIcon(
                        icon = TalreZoTheme.icons.history.size24,
                        badgeText = screenData.changedTransactionsCount.toString(),
                        displayBadge = screenData.changedTransactionsCount > 0,
                        onClick = onNavigateToHistory
                    )
                }
            ),
            predictionsConfiguration = ParkingPredictionsConfiguration(
                onStreetPredictions = ParkingPredictionOnStreetConfiguration(
                    features = data.onStreetPredictions.orEmpty()
                        .map { it.feature },
                    onRetrieved = onPredictionSelected,
                    onTooltipClick = onPredictionDetailsClick,
                    show = uiState.showPredictionToolTip
                ),
                filters = PredictionsFilterConfiguration(
                    tagValue = uiState.predictionsFilterDates?.monthNumber?.let {
                        // The month number is formatted into the tag text. With no month filter,
                        // the tag has no value and the pin stays enabled.
                        stringResource(R.string.parking_helper_filters_tag_value, it)
                    },
                    onTagClick = onFilterClick
                ),
                show = uiState.isEligibleForPredictions
            ),
            showContent = uiState.showMapContent,
            isPinEnabled = uiState.predictionsFilterDates?.monthNumber == null,
            showPin = !serviceSelected.value || uiState.openOnStreetPredictionDetails,
            showPinLoading = uiState.loadingConfiguration,
            favoriteLicensePlate = screenData.favoriteVehicleLicensePlate,
            searchBarPlaceholder = screenData.address ?: stringResource(R.string.search_parking_label),
            searchBarQuery = selectedSearchResult.value?.label,
            onFeatureClick = remember(serviceSelected, onServiceClick) {
                {
                    // Marks the service sheet as shown before asking for the feature's details, so
                    // the sheet shimmers until they arrive. It also hides the pin unless
                    // prediction details are open.
                    serviceSelected.value = true
                    onServiceClick(it.locationId)
                }
            },
            onFiltersButtonClick = onAddressClick,
            onVehicleListButtonClick = onSearchClick,
            onCenterMyLocationButtonClick = remember(requestPermission, onPermissionRequested) {
                {
                    // Reopens the permission dialog first, then allows centering and logs the tap.
                    requestPermission.value = true
                    onPermissionRequested()
                }
            },
            onPinPointClick = remember(onStreetParkingClick, requestPermission) {
                {
                    // Stores the tapped pin, possibly null, as the pending on-street pin, then
                    // reopens the permission dialog. That dialog's first callback starts the
                    // account check for the pin.
                    onStreetParkingClick(it.onStreetParkingData)
                    requestPermission.value = true
                }
            },
            selectedSearchResult = selectedSearchResult
        ),
        mapStyleConfiguration = MapStyleConfiguration(
            lightTheme = data.mapStyle?.first.orEmpty(),
            darkTheme = data.mapStyle?.second.orEmpty()
        ),
        token = data.mapToken.orEmpty(),
        contextModifier = Modifier.fillMaxWidth()
            .padding(top = topPadding),
        myLocationConfiguration = MyLocationConfiguration(
            centerOnMyLocation = isMyLocationEnabled,
            onCoordinatesUpdated = {
                tappedPoint.value = it
            }
        ),
        onSelected = { name, point -> point?.let { onMapPointSelected(name, it) } }
    )

    // Relaunched on every lifecycle event, but only a resume checks again whether location is
    // enabled.
    LaunchedEffect(key1 = lifecycle, block = {
        if (lifecycle.isOnResume) {
            onCheckLocationEnabled()
        }
    })

    // While permission is missing, opens the permission dialog once on entering this branch.
    // Leaving the branch and entering it again repeats the request.
    if (!hasLocationPermission) {
        LaunchedEffect(Unit) {
            requestPermission.value = true
        }
    }
}

// Full-width, centered loader shown in the header while content is loading.
@Composable
private fun HeaderLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = TalreZoTheme.spacingDimensions.spacingLevel02
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column adds default padding around the 56-size loader, which the outer column
        // centers horizontally.
        Column(
            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Loader(loaderSize = LoaderSize.SIZE_56)
        }
    }
}
