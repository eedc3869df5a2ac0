/*
 * Shows a modal bottom sheet with a pager holding one page per active parking transaction, each
 * with a countdown timer, and drives the flows for extending or ending a session. The main
 * composable collects the view model's UI state, turns each state into local flags or remembered
 * values, and picks which dialog, snackbar, loader or extend overlay to show. Extending is a
 * three-step handshake: a page click stores a pending request, the request is sent once extending
 * is allowed and permission is granted, and the loaded data then opens the overlay. Almost every
 * path ends with viewModel.reset() after it has acted on the state it was shown.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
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
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.component.ParkingErrorDialog
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.ExtendCurrentSessionConfiguration
import com.dorsafen.talrezo.parkingsdk.presentation.ui.session.model.SessionExtendData
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraLarge
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.indicator.PageIndicator
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.timer.CustomCountDownTimer
import com.dorsafen.talrezo.uitoolkit.ui.timer.configuration.CountDownTimerConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timer.configuration.TimeFormat
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Hosts the sheet, the error and tariff-warning dialogs, the error snackbar, the loader and the
 * slide-in extend overlay. It works only from the current value of activeSessionUiState, so any
 * state the screen needs after viewModel.reset() is copied into remembered values first. The
 * caller owns requestPermission and disposeShortDurationConfiguration and can read the changes
 * made to them here.
 */
@Composable
internal fun ActiveSessionsBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: ActiveSessionViewModel = hiltViewModel(),
    sheetState: SheetState,
    availableProfiles: List<AvailableProfileModel>,
    vehicles: List<VehicleDetailsModel>,
    showSearchbar: Boolean,
    shouldShowProfile: Boolean,
    transactions: List<ParkingTransactionModel>,
    showExtendConfiguration: Boolean,
    disposeShortDurationConfiguration: MutableState<Boolean>,
    openTerminateDialog: Boolean,
    canExtendSession: Boolean,
    requestPermission: MutableState<Boolean>,
    isPermissionGranted: Boolean,
    onExtendConfigurationLoaded: () -> Unit,
    onSessionExtended: (ParkingTransactionModel) -> Unit,
    onUseWithNoRestrictions: () -> Unit,
    onCloseActiveSessionsBottomSheet: () -> Unit,
    onCloseExtendNewParkConfiguration: () -> Unit,
    onPaymentMethodError: () -> Unit
) {
    val context = LocalContext.current
    // Idle is only the starting value until the view model's stream emits.
    val activeSessionUiState
        by viewModel.activeSessionUiState.collectAsState(ActiveSessionUiState.Idle)
    val scope = rememberCoroutineScope()

    // Error snackbars use this host, which sits outside the sheet. sheetSnackBarState is the
    // separate host placed inside the sheet.
    val snackBarState = remember { SnackbarHostState() }
    val sheetSnackBarState = remember { SnackbarHostState() }
    // Saveable, so an open error dialog stays open across configuration changes.
    val openErrorDialog = rememberSaveable { mutableStateOf(false) }
    val tariffInfoMessageDialogState = remember { mutableStateOf(false) }
    val shouldShowTariffWarning = remember { mutableStateOf(false) }

    // These four hold data from the SessionExtendDataLoaded state. Because they are saveable, the
    // extend overlay keeps its address, operator, message and tariffs after the state is reset.
    val address = rememberSaveable { mutableStateOf("") }
    val operator = rememberSaveable { mutableStateOf("") }
    val tariffInfoMessage = rememberSaveable { mutableStateOf<String?>(null) }
    val tariffs = rememberSaveable { mutableStateOf<List<TariffsModel>>(emptyList()) }

    // Filled from the loaded state and passed to the extend overlay as the session it works on.
    var selectedSession by rememberSaveable { mutableStateOf<SessionTransactionModel?>(null) }
    var selectedProfile by remember { mutableStateOf<AvailableProfileModel?>(null) }
    var shouldShowProfileName by remember { mutableStateOf(false) }
    // The pending extend request. It is non-null only between a page's extend click and the moment
    // the request is sent to the view model.
    var sessionExtendData by remember { mutableStateOf<SessionExtendData?>(null) }

    // These are plain locals, so they are rebuilt on each recomposition and reflect only the
    // current UI state. An error exists only while the state is Error.
    var error: Throwable? = null
    var isRulesNotAllowedError = false
    var dialogError: ErrorData? = null

    // An empty tariff list keeps the overlay hidden even when the caller asks to show it.
    val isExtendConfigurationVisible = showExtendConfiguration && tariffs.value.isNotEmpty()

    // Like the error locals, these flags are true only while their matching state is current. For
    // example, showLoader goes back to false as soon as the state leaves Loading.
    var showLoader = false
    var isLoadingData = false
    var infoMessage: String? = null

    // The value is bound to a local so each branch can smart-cast to its subtype. A delegated
    // property cannot be smart-cast.
    when (val immutableState = activeSessionUiState) {
        is ActiveSessionUiState.Loading -> {
            showLoader = true
        }
        is ActiveSessionUiState.LoadingDataForExtendSession -> {
            // A new load starts, so any pending request is dropped. This keeps the block near the
            // end from sending the request a second time.
            sessionExtendData = null
            isLoadingData = true
        }
        is ActiveSessionUiState.SessionExtendDataLoaded -> {
            // The loaded values are copied into remembered state here, so they survive once
            // reset() changes the UI state.
            selectedSession = immutableState.cachedSession
            selectedProfile = immutableState.selectedProfile
            shouldShowProfileName = immutableState.shouldShowProfileName
            val onStreetParkInfo = selectedSession?.parkingLocation?.onStreetParkInfo
            address.value = context.getString(
                R.string.address_complement_with_zone_label,
                onStreetParkInfo?.zone,
                onStreetParkInfo?.onStreetParkName
            )
            operator.value = onStreetParkInfo?.operator.orEmpty()
            tariffInfoMessage.value = immutableState.tariffInfoMessage
            tariffs.value = immutableState.tariffs
            infoMessage = immutableState.infoMessage

            // If extending is not allowed yet, nothing is opened. If there is an info message, the
            // warning dialog must be confirmed first. Otherwise the overlay opens right away and
            // the state is reset.
            if (canExtendSession && isPermissionGranted) {
                if (infoMessage != null) {
                    shouldShowTariffWarning.value = true
                } else {
                    onExtendConfigurationLoaded()
                    viewModel.reset()
                }
            }
        }
        is ActiveSessionUiState.SessionExtended -> {
            // Keyed on Unit, so the timer for this session is cleared once while this branch stays
            // in composition. A recomposition with the same state does not clear it again.
            LaunchedEffect(Unit) {
                viewModel.clearTimer(immutableState.session.id)
            }
        }
        is ActiveSessionUiState.SessionTerminated -> {
            // After the session is ended, its timer is cleared and the sheet is hidden, in that
            // order, inside one coroutine.
            LaunchedEffect(Unit) {
                viewModel.clearTimer(immutableState.session.id)
                sheetState.hide()
            }
        }
        is ActiveSessionUiState.Error -> {
            // Copied into the locals that the error dialog and the error effect read.
            error = immutableState.throwable
            isRulesNotAllowedError = immutableState.isRulesNotAllowedError
            dialogError = immutableState.errorData
        }
        else -> {}
    }

    // This dialog exists only while the state is SessionExtendDataLoaded and carries an info
    // message. Either button resets the state, which removes the dialog. Confirm opens the extend
    // overlay and dismiss closes the extend flow.
    if (infoMessage != null) {
        CustomDialog(
            title = stringResource(id = R.string.generic_dialog_warning_title),
            message = infoMessage,
            confirmButtonText = stringResource(id = R.string.button_continue),
            dismissButtonText = stringResource(id = R.string.button_cancel),
            showDialog = shouldShowTariffWarning,
            onConfirm = {
                onExtendConfigurationLoaded()
                viewModel.reset()
            },
            onDismiss = {
                onCloseExtendNewParkConfiguration()
                viewModel.reset()
            },
            dismissOnClickOutside = false
        )
    }

    // Shown through openErrorDialog, which the error effect below sets. When the error is a
    // rules-not-allowed error, confirm goes to the no-restrictions path instead of hiding the
    // sheet. Every button resets the state.
    ParkingErrorDialog(
        dialogState = openErrorDialog,
        data = dialogError,
        onConfirm = {
            if (isRulesNotAllowedError) {
                onUseWithNoRestrictions()
                viewModel.reset()
            } else {
                // hide() suspends while the sheet animates, so it runs in the remembered scope,
                // and reset() is called without waiting for it to finish.
                scope.launch {
                    sheetState.hide()
                }
                viewModel.reset()
            }
        },
        onDismiss = {
            scope.launch {
                sheetState.hide()
            }
            viewModel.reset()
        }
    )

    // The outer full-size box lets the error snackbar line up with the bottom of the screen, not
    // the bottom of the sheet.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = modifier
                .height(IntrinsicSize.Max)
                .navigationBarsPadding()
        ) {
            // The view model's remaining-time map is passed straight through, so each page's timer
            // reads live values for its session id.
            ActiveSessionBottomSheetContent(
                modifier = modifier,
                snackBarState = sheetSnackBarState,
                transactions = transactions,
                availableProfiles = availableProfiles,
                shouldShowProfileName = shouldShowProfileName,
                address = address,
                operator = operator,
                sessionRemainingTime = viewModel.activeSessionRemainingTimeMap,
                isLoadingData = isLoadingData,
                openTerminateDialog = openTerminateDialog,
                sheetState = sheetState,
                onTerminateSessionClicked = viewModel::logTerminateClick,
                onTerminateParkingSession = viewModel::terminatePark,
                onLocateVehicleClick = viewModel::logLocateVehicleClick,
                onDismissTerminateDialog = viewModel::logCancelPopupClick,
                onOpenExtendNewParkConfiguration = { pairedSession, onStreetParkId, licencePlate, profile ->
                    viewModel.logExtendClick()
                    sessionExtendData = SessionExtendData(
                        selectedProfile = profile,
                        onStreetParkId = onStreetParkId,
                        licensePlate = licencePlate,
                        selectedSessionId = pairedSession.id,
                        selectedSession = pairedSession
                    )
                    if (!isPermissionGranted) {
                        // The request stays stored in sessionExtendData. Raising this flag asks
                        // the caller for permission, and the block near the end sends the request
                        // once isPermissionGranted becomes true.
                        requestPermission.value = true
                    }
                },
                onTimerStart = { sessionId, remainingTime ->
                    viewModel.startTimer(sessionId, remainingTime)
                },
                onFormatTime = {
                    viewModel.parseToDateAndFormat(it, "HH:mm")
                },
                onFormatDate = {
                    viewModel.parseToDateAndFormat(it, "dd/MM/yyyy")
                },
                onFormatProgress = {
                    viewModel.formatProgress(it, true)
                },
                onFormatShortWeekDay = {
                    viewModel.formatShortWeekDay(it)
                },
                onDismiss = onCloseActiveSessionsBottomSheet
            )
        }

        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error
        )
    }

    // All three conditions must hold. Losing permission or the ability to extend slides the
    // overlay out even when tariffs are loaded.
    AnimatedVisibility(
        visible = isExtendConfigurationVisible && canExtendSession && isPermissionGranted,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        ExtendCurrentSessionConfiguration(
            vehicles = vehicles,
            showSearchbar = showSearchbar,
            selectedProfile = selectedProfile,
            shouldShowProfile = shouldShowProfile,
            address = address.value,
            operator = operator.value,
            session = selectedSession,
            tariffInfoMessage = tariffInfoMessage.value,
            tariffs = tariffs.value,
            onSessionExtended = onSessionExtended,
            onUseWithNoRestrictions = {
                onUseWithNoRestrictions()
                viewModel.reset()
            },
            tariffInfoMessageDialogState = tariffInfoMessageDialogState,
            disposeShortDurationConfiguration = disposeShortDurationConfiguration,
            onPaymentMethodError = onPaymentMethodError,
            onClose = {
                viewModel.reset()
                onCloseExtendNewParkConfiguration()
            }
        )
    }

    // Placed after the sheet and overlay, so the loader draws on top of them while the state is
    // Loading.
    if (showLoader) {
        LoaderLayer(
            modifier = modifier.fillMaxSize(),
            alignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    // A pending extend request is resumed once extending is possible again.
    if (canExtendSession && isPermissionGranted) {
        // The request is cleared right after it is sent, so later recompositions do not send it
        // again.
        sessionExtendData?.let { data ->
            viewModel.openExtendParkConfigurationState(
                data.selectedSessionId,
                data.licensePlate,
                data.onStreetParkId,
                data.selectedSession
            )
            sessionExtendData = null
        }
    }

    // Keyed on the throwable, so the effect runs again only when a different error object arrives.
    // Non-snackbar errors open the dialog. Snackbar errors are shown on the outer host, and
    // reset() runs only after showSnackbar returns when the snackbar is dismissed or times out.
    LaunchedEffect(error) {
        val currentError = error
        val currentDialogError = dialogError
        if (currentError != null && currentDialogError != null) {
            if (currentDialogError.type != ErrorType.SNACK_BAR) {
                openErrorDialog.value = true
            } else {
                snackBarState.showSnackbar(
                    message = currentDialogError.message,
                    withDismissAction = true
                )
                viewModel.reset()
            }
        }
    }
}

/**
 * Wraps the pager in the modal sheet and fills in the extend callback. Before forwarding the
 * session, it writes the session's address label and operator into the shared states and pulls out
 * the park id and license plate the parent needs.
 */
@Composable
private fun ActiveSessionBottomSheetContent(
    modifier: Modifier = Modifier,
    snackBarState: SnackbarHostState,
    transactions: List<ParkingTransactionModel>,
    availableProfiles: List<AvailableProfileModel>,
    shouldShowProfileName: Boolean,
    address: MutableState<String>,
    operator: MutableState<String>,
    sessionRemainingTime: SnapshotStateMap<Long, Long?>,
    isLoadingData: Boolean,
    openTerminateDialog: Boolean,
    sheetState: SheetState,
    onOpenExtendNewParkConfiguration: (SessionTransactionModel, Long, String, AvailableProfileModel?) -> Unit,
    onTerminateSessionClicked: () -> Unit,
    onLocateVehicleClick: () -> Unit,
    onTerminateParkingSession: (Long) -> Unit,
    onDismissTerminateDialog: () -> Unit,
    onTimerStart: (Long, Long) -> Unit,
    onFormatTime: (Date) -> String,
    onFormatDate: (Date) -> String,
    onFormatProgress: (Long) -> String,
    onFormatShortWeekDay: (Date) -> String,
    onDismiss: () -> Unit
) {
    // This scope is handed to the modal sheet, separate from the parent's scope.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    CustomBottomSheet.modal(
        modifier = modifier,
        scope = scope,
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            ActiveSessionPager(
                transactions = transactions,
                availableProfiles = availableProfiles,
                shouldShowProfileName = shouldShowProfileName,
                sessionRemainingTime = sessionRemainingTime,
                isLoadingData = isLoadingData,
                openTerminateDialog = openTerminateDialog,
                onOpenExtendNewParkConfiguration = { session, profile ->
                    val onStreetParkInfo = session.parkingLocation.onStreetParkInfo
                    address.value = context.getString(
                        R.string.address_complement_with_zone_label,
                        onStreetParkInfo.zone,
                        onStreetParkInfo.onStreetParkName
                    )
                    operator.value = onStreetParkInfo.operator

                    onOpenExtendNewParkConfiguration(
                        session,
                        onStreetParkInfo.onStreetParkId,
                        session.licensePlate,
                        profile
                    )
                },
                onTerminateSessionClicked = onTerminateSessionClicked,
                onTerminateParkingSession = onTerminateParkingSession,
                onLocateVehicleClick = onLocateVehicleClick,
                onDismissTerminateDialog = onDismissTerminateDialog,
                onTimerStart = onTimerStart,
                onFormatTime = onFormatTime,
                onFormatDate = onFormatDate,
                onFormatProgress = onFormatProgress,
                onFormatShortWeekDay = onFormatShortWeekDay
            )

            CustomSnackBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(TalreZoTheme.paddingDimensions.default),
                hostState = snackBarState,
                theme = CustomSnackBarTheme.error
            )
        }
    }
}

/**
 * Shows one page per transaction with a page indicator below. The indicator's measured height is
 * shared with every page through pagerHeight.
 */
@Composable
private fun ActiveSessionPager(
    transactions: List<ParkingTransactionModel>,
    availableProfiles: List<AvailableProfileModel>,
    shouldShowProfileName: Boolean,
    sessionRemainingTime: SnapshotStateMap<Long, Long?>,
    isLoadingData: Boolean,
    openTerminateDialog: Boolean,
    onOpenExtendNewParkConfiguration: (SessionTransactionModel, AvailableProfileModel?) -> Unit,
    onTerminateSessionClicked: () -> Unit,
    onTerminateParkingSession: (Long) -> Unit,
    onLocateVehicleClick: () -> Unit,
    onDismissTerminateDialog: () -> Unit,
    onTimerStart: (Long, Long) -> Unit,
    onFormatTime: (Date) -> String,
    onFormatDate: (Date) -> String,
    onFormatProgress: (Long) -> String,
    onFormatShortWeekDay: (Date) -> String
) {
    Box(
        modifier = Modifier
            .padding(
                bottom = TalreZoTheme.spacingDimensions.spacingLevel08
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        val context = LocalContext.current
        // pageCount is a lambda, so the page count follows the transactions list when it changes.
        val pagerState = rememberPagerState(pageCount = { transactions.size })
        val pagerHeight = remember { mutableStateOf(0.dp) }

        // beyondViewportPageCount is set to the number of transactions, so every page stays
        // composed even when it is off screen. With three sessions, for example, all three pages
        // stay composed.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = transactions.size
        ) { page ->
            with(
                ActiveSessionPagerContent(
                    transactions = transactions,
                    availableProfiles = availableProfiles,
                    isLoadingData = isLoadingData,
                    shouldShowProfileName = shouldShowProfileName,
                    openTerminateDialog = openTerminateDialog,
                    onFormatTime = onFormatTime,
                    onFormatDate = onFormatDate,
                    onFormatShortWeekDay = onFormatShortWeekDay,
                    onLocateVehicleClick = onLocateVehicleClick,
                    context = context,
                    onTerminateParkingSession = onTerminateParkingSession,
                    onDismissTerminateDialog = onDismissTerminateDialog,
                    onExtendStart = onOpenExtendNewParkConfiguration,
                    onTerminateSessionClicked = onTerminateSessionClicked,
                    pageIndicatorHeight = pagerHeight,
                    onFormatProgress = onFormatProgress,
                    sessionRemainingTime = sessionRemainingTime,
                    onTimerStart = onTimerStart
                )
            ) { invoke(page) }
        }

        // One session needs no indicator, and in that case pagerHeight stays at 0.dp.
        if (transactions.size > 1) {
            PageIndicator(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .heightOnGloballyPositioned { height ->
                        pagerHeight.value = height
                    },
                selectedPage = pagerState.currentPage,
                pageCount = transactions.size
            )
        }
    }
}

/**
 * Shows a countdown for one session and starts its timer once. The full length comes from the
 * session's begin and end times, and the starting tick comes from remainingTime. A missing begin
 * or end time counts as 0.
 */
@Composable
internal fun SessionTimer(
    model: SessionTransactionModel,
    onFormatProgress: (Long) -> String,
    remainingTime: Long,
    onTimerStart: (Long) -> Unit
) {
    val endDateTime = model.endDateTime?.time ?: 0L
    val beginDateTime = model.beginDateTime?.time ?: 0L
    // The full length is in seconds. For example, a begin of 10:00 and an end of 11:30 differ by
    // 5,400,000 ms, which gives 5400.
    val configuration = CountDownTimerConfiguration(
        time = TimeUnit.MILLISECONDS.toSeconds(endDateTime - beginDateTime),
        format = TimeFormat.SECONDS,
        tickInSeconds = remainingTime
    )

    // The timer reports whole seconds, and they are turned back into milliseconds for the
    // formatter. For example, 75 seconds becomes 75000 ms.
    CustomCountDownTimer(maximumTime = configuration) { seconds ->
        ParkingTimerLayout(TimeUnit.SECONDS.toMillis(seconds), onFormatProgress)
    }

    // Runs once per composition of this timer. It passes the milliseconds left until the end time,
    // which is negative if the end time has already passed.
    LaunchedEffect(Unit) {
        onTimerStart(endDateTime - System.currentTimeMillis())
    }
}

/**
 * Stacks a clock icon, the formatted remaining time and a fixed label, all centered.
 */
@Composable
private fun ParkingTimerLayout(remainingTime: Long, onFormatProgress: (Long) -> String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            TalreZoTheme.icons.clock.size24,
            contentDescription = null,
            tint = TalreZoTheme.colorScheme.primary200
        )

        // The text comes entirely from the formatter passed in. In the bottom sheet, that
        // formatter is viewModel.formatProgress with true as its second argument.
        Text(
            text = onFormatProgress(remainingTime),
            color = Color.White,
            style = TalreZoTheme.typography.titleExtraLarge
        )

        Text(
            text = stringResource(R.string.active_session_timer_label),
            color = Color.White,
            style = TalreZoTheme.typography.bodySmall
        )
    }
}
