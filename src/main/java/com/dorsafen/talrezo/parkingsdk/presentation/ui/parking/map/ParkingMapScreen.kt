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

private const val SCREEN_TAG = "ParkingMapScreen"
private val ELEVATED_BUTTON_PADDING_BOTTOM = 37.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParkingMapScreen(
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

    val parkingMapUiState by viewModel.parkingMapUiState.collectAsState()

    Timber.tag(SCREEN_TAG).d("New state: ${parkingMapUiState::class.java.simpleName}")

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val errorSnackBarState = remember { SnackbarHostState() }
    val snackbarHostState = remember { SnackbarHostState() }

    val upsellState = rememberUpsellState(DigitalServiceType.PARKING.id, true, false, true)

    // Saveable, so an open error dialog survives configuration changes. The info dialog flag is
    // rebuilt from infoMessage by an effect instead.
    val openErrorDialog = rememberSaveable { mutableStateOf(false) }
    val infoMessageDialogState = remember { mutableStateOf(false) }

    // These defaults are used whenever the state is not Data. They are reassigned on every
    // recomposition.
    var uiState = ParkingScreenUiState()
    var data = ParkingScreenData()
    var mapData = ParkingScreenMapData()

    when (val state = parkingMapUiState) {
        is ParkingMapScreenUiState.Data -> {
            uiState = state.uiState
            data = state.data
            mapData = state.mapData
        }
    }

    // The permission dialog starts open on first composition.
    val isPermissionDialogOpen = rememberSaveable {
        mutableStateOf(true)
    }
    val hasLocationPermissionGranted = rememberSaveable {
        mutableStateOf(false)
    }
    val isLocationPermissionRequested = rememberSaveable {
        mutableStateOf(false)
    }
    val isSelectedTransactionExtended = rememberSaveable {
        mutableStateOf(false)
    }
    val openIncreaseLimitedFunctionalityDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val openLimitedFunctionalityDialog = rememberSaveable {
        mutableStateOf(false)
    }

    val activeSessionsSheetState = rememberModalBottomSheetState()
    val feedbackSheetState = rememberModalBottomSheetState()
    val openChooseVehicleBottomSheet = rememberModalBottomSheetState()

    var displayConfiguration by rememberSaveable { mutableStateOf(false) }

    // Predictions data
    var onStreetParkingData by remember { mutableStateOf<OnStreetParkingData?>(null) }

    // Shared by the back button and the close action, so both clear the prediction filter when
    // required. The map is reset unless the route was preloaded, and the close event is logged
    // before leaving.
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

    // Keyed on Unit, so this runs once when expired transactions appear, not on every
    // recomposition. It runs again only if the list empties and later fills. The active sessions
    // sheet is closed before navigating to the review.
    if (data.expiredTransactions.isNotEmpty()) {
        LaunchedEffect(key1 = Unit) {
            viewModel.closeActiveSessionsBottomSheet()
            onNavigateToParkingReview()
        }
    }

    BackHandler(onBack = closeScreen)

    ParkingErrorDialog(
        openErrorDialog,
        uiState.dialogError,
        viewModel::resetError,
        viewModel::resetError
    )

    // The dialog cannot be cancelled and ignores dismiss requests. Continue closes the new parking
    // configuration and shows the map content.
    data.infoMessage?.let { infoMessage ->
        CustomDialog(
            title = stringResource(id = R.string.generic_dialog_warning_title),
            description = infoMessage,
            positiveButtonText = stringResource(id = R.string.button_continue),
            negativeButtonText = stringResource(id = R.string.button_cancel),
            isDialogOpen = infoMessageDialogState,
            onDismissRequest = { },
            onPositiveButtonClick = { viewModel.closeNewParkConfigurationAndShowMapContent() },
            isCancelable = false,
        )
    }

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
            viewModel.allowCenterOnMyLocation()
            viewModel.logCenterOnUserClickEvent()
        },
        {
            // Every account check sets loading on and reactivation off before checking, with an
            // action that later decides the destination in onUpsellSuccess.
            viewModel.logManageVehiclesClickEvent()
            upsellState.shouldDisplayLoading(true)
            upsellState.shouldHandleReactivate(false)
            viewModel.checkAccountStatus(MapAction.VEHICLES_CLICK)
        },
        onNavigateToPredictionFilters,
        {
            upsellState.shouldDisplayLoading(true)
            upsellState.shouldHandleReactivate(false)
            viewModel.checkAccountStatus(MapAction.HISTORY_CLICK)
        },
        { query, location ->
            viewModel.logSearchParkingClickEvent()
            viewModel.resetFeatureDetail()
            onNavigateToSearchView(query, location)
        },
        { fromSeeRoute ->
            if (fromSeeRoute) {
                viewModel.logSeeRouteClickEvent()
            }
            onNavigateToTollCalculator()
        },
        { address, openExternally ->
            viewModel.startNavigation(context, mapState.coordinates, address, openExternally)
        },
        viewModel::resetFeatureDetail,
        viewModel::closeOnStreetPredictionDetails,
        viewModel::setCurrentPrediction,
        viewModel::openOnStreetPredictionDetails,
        viewModel::clearParkingPredictionFilter,
        closeScreen
    )

    ActiveSessionsBottomSheet(
        sheetState = activeSessionsSheetState,
        digitalServicesAvailableProfiles = data.digitalServicesAvailableProfiles ?: emptyList(),
        vehicles = data.vehicles,
        showSearchBar = uiState.showSearchBar,
        shouldShowProfile = uiState.shouldShowProfile,
        activeTransactions = data.updatedTransaction?.let { listOf(it) } ?: data.activeTransactions,
        openExtendConfiguration = uiState.openExtendConfiguration,
        isParkingExtended = isSelectedTransactionExtended,
        openTerminateDialog = uiState.openTerminateDialog,
        isLocationEnabled = mapData.isLocationEnabled,
        isPermissionDialogOpen = isPermissionDialogOpen,
        hasLocationPermissionGranted = hasLocationPermissionGranted.value,
        onExtendParkingClick = viewModel::openExtendParkConfigurationState,
        onTransactionUpdated = viewModel::refreshTransactionsList,
        onNewParkingClick = {
            viewModel.closeExtendParkConfiguration()
            upsellState.shouldDisplayLoading(true)
            upsellState.shouldHandleReactivate(false)
            viewModel.checkAccountStatus(MapAction.OTHER)
        },
        onDismiss = viewModel::closeActiveSessionsBottomSheet,
        onCloseExtendConfiguration = viewModel::closeExtendParkConfiguration,
        navigateToPaymentMethod = onNavigateToPaymentMethodError,
    )

    FeedbackBottomSheet(
        predictionId = mapData.currentPrediction.id,
        transaction = data.updatedTransaction,
        sheetState = feedbackSheetState,
        onNavigateToWebScreen = { title: String, endpoint: String ->
            onNavigateToWebScreen(title, endpoint, false)
        },
        navigateToErrorPage = onNavigateToFeedbackError,
        onDismiss = { transaction ->
            viewModel.closeFeedbackBottomSheet(transaction)
        }
    )

    // displayConfiguration already requires permission. The second check hides the panel at once
    // if permission is lost, before the effect updates the flag.
    AnimatedVisibility(
        visible = displayConfiguration && hasLocationPermissionGranted.value,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        ParkingConfigurationContent(
            data = data,
            uiState = uiState,
            mapData = mapData,
            mapState = mapState,
            viewModel = viewModel,
            isSelectedTransactionExtended = isSelectedTransactionExtended,
            openIncreaseLimitedFunctionalityDialog = openIncreaseLimitedFunctionalityDialog,
            onNavigateToNewVehicle = onNavigateToNewVehicle,
            onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
            onChooseVehicleClick = { scope.launch { openChooseVehicleBottomSheet.show() } },
            errorSnackBarState = errorSnackBarState
        )
    }

    ChooseVehicleBottomSheet(
        openChooseVehicleBottomSheet,
        data.vehicles,
        uiState.showSearchBar,
        data.selectedVehicle?.licensePlate,
        onAddNewVehicleClick = onNavigateToNewVehicle,
        onVehicleSelected = { vehicle ->
            viewModel.selectVehicle(vehicle, mapState.coordinates)
        }
    )

    // The address is fetched again each time the coordinates change. Zoom is read at that moment;
    // a zoom change alone does not restart this.
    LaunchedEffect(mapState.coordinates) {
        viewModel.getAddressForCoordinates(mapState.zoom, mapState.coordinates)
    }

    // A dialog or snackbar appears only when both data.error and uiState.dialogError are set.
    // showSnackbar suspends until the snackbar is dismissed, so the snackbar path resets the error
    // afterwards. The dialog path leaves the reset to the dialog's buttons.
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

    // The sheet follows the view model flag: expanded when true, hidden when false.
    LaunchedEffect(key1 = uiState.openActiveSessions) {
        if (uiState.openActiveSessions) {
            activeSessionsSheetState.expand()
        } else {
            activeSessionsSheetState.hide()
        }
    }

    LaunchedEffect(key1 = uiState.openFeedbackBottomSheet) {
        if (uiState.openFeedbackBottomSheet) {
            feedbackSheetState.expand()
        } else {
            feedbackSheetState.hide()
        }
    }

    // The effect restarts whenever any part of uiState changes, and its body also runs on every
    // resume. This re-expands the feedback sheet after returning to the screen, which the effect
    // keyed on openFeedbackBottomSheet alone would not do while the flag stays true.
    LifecycleResumeEffect(uiState) {
        if (uiState.openFeedbackBottomSheet) {
            scope.launch { feedbackSheetState.expand() }
        }
        onPauseOrDispose { }
    }

    // A null id does nothing. Otherwise the vehicle picker is hidden before the new vehicle is
    // checked at the current coordinates.
    LaunchedEffect(key1 = newAddedVehicleId) {
        newAddedVehicleId?.let {
            openChooseVehicleBottomSheet.hide()
            viewModel.checkNewCreatedVehicle(it, mapState.coordinates)
        }
    }

    // The info dialog is open exactly while the view model holds an info message.
    LaunchedEffect(data.infoMessage) {
        infoMessageDialogState.value = data.infoMessage != null
    }

    // The configuration shows only when requested, with no info dialog open and location
    // permission granted. Losing permission also closes the new parking configuration in the view
    // model.
    LaunchedEffect(uiState.openConfiguration, hasLocationPermissionGranted.value, infoMessageDialogState.value) {
        displayConfiguration = uiState.openConfiguration && !infoMessageDialogState.value && hasLocationPermissionGranted.value

        if (!hasLocationPermissionGranted.value) {
            viewModel.closeNewParkConfiguration()
        }
    }

    // This runs only when openExtendConfiguration changes. Opening it stops centering on the user
    // and hides the active sessions sheet so the two do not overlap.
    LaunchedEffect(uiState.openExtendConfiguration) {
        if (uiState.openExtendConfiguration) {
            viewModel.denyCenterOnMyLocation()
            activeSessionsSheetState.hide()
        }

        if (!hasLocationPermissionGranted.value) {
            viewModel.closeExtendParkConfiguration()
        }
    }

    if (data.upsellData.shouldCheck) {
        // The saved action picks where a successful upsell check leads. Any action other than
        // vehicles or history opens a new parking configuration at the current map coordinates.
        val onUpsellSuccess = {
            openLimitedFunctionalityDialog.value = false
            when (data.upsellData.action) {
                MapAction.VEHICLES_CLICK -> onNavigateToVehicles()
                MapAction.HISTORY_CLICK -> onNavigateToHistory()
                else -> viewModel.openNewParkConfiguration(mapState.coordinates)
            }
        }

        // The returned function is invoked during composition, so this runs on every recomposition
        // while shouldCheck stays true. The last callback resets the upsell data.
        upsellHandler.handleUpsell(
            upsellState,
            onNavigateToActivation,
            onUpsellSuccess,
            null,
            null,
            { viewModel.resetUpsellData() }
        ).invoke()
    }

    stringResource(R.string.parking_helper_updating_predictions)

    LaunchedEffect(uiState.showUpdatingPredictionsSnackbar) {
        uiState.showUpdatingPredictionsSnackbar
    }

    PermissionRequestDialog(
        isPermissionDialogOpen,
        mapData.isLocationEnabled,
        hasLocationPermissionGranted,
        {
            // On grant, the dialog closes and the request is recorded. If a new parking
            // configuration or on-street prediction was in progress, the account check runs again
            // to continue it.
            isPermissionDialogOpen.value = false
            isLocationPermissionRequested.value = true
            if (uiState.openConfiguration || onStreetParkingData != null) {
                upsellState.shouldDisplayLoading(true)
                upsellState.shouldHandleReactivate(false)
                viewModel.checkAccountStatus(MapAction.OTHER)
            }
        },
        {
            // On denial, the selected on-street data is dropped and the new parking configuration
            // is closed.
            isPermissionDialogOpen.value = false
            isLocationPermissionRequested.value = false
            onStreetParkingData = null
            viewModel.closeNewParkConfiguration()
        }
    )
}
