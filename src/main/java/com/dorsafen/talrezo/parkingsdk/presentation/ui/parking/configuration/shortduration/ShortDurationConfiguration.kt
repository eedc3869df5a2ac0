/*
 * Drives the screen where a short-duration parking session is configured, or an existing session
 * is extended, by collecting the view model's screen state and copying its ui flags and data into
 * local state on each composition. The local copies feed the timer content, the confirmation,
 * profile and vehicle bottom sheets, and two dialogs. User actions go to the view model, and their
 * results come back through the state flow, where keyed LaunchedEffects turn them into the
 * caller's callbacks or sheet moves. The caller-owned MutableStates (disposeConfiguration,
 * isSubmitting, enableConfirmButton) carry signals both ways between this screen and its host.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.component.ParkingErrorDialog
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.ChooseProfileBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.ChooseVehicleBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.SurfaceBackground
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.TimeConfiguration
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.ShortDurationData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.ShortDurationScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.ShortDurationUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.confirm.ConfirmParkingBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.constraints.shortDurationConstraintSet
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.DefaultTimerStyle
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tag for the debug line written with every collected state.
 */
private const val SCREEN_TAG = "ShortDurationConfiguration"

/**
 * Values passed in by the caller (selectedProfile, licensePlate, vehicleName) win over the view
 * model's data whenever they are non-null. The three MutableState parameters belong to the caller
 * and are read or written here during composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShortDurationConfiguration(
    modifier: Modifier = Modifier,
    viewModel: ShortDurationConfigurationViewModel = hiltViewModel(),
    digitalServicesAvailableProfiles: List<AvailableProfileModel> = emptyList(),
    availableProfiles: List<AvailableProfileModel> = emptyList(),
    vehicles: List<VehicleDetailsModel> = emptyList(),
    allowedToSelectAnotherVehicle: Boolean,
    selectedProfile: AvailableProfileModel?,
    isProfileSelectorEnabled: Boolean,
    licensePlate: String?,
    vehicleName: String?,
    isVehicleFavorite: Boolean = false,
    zoneId: Long,
    latitude: Double,
    longitude: Double,
    address: String,
    operator: String,
    tariffs: List<TariffsModel>,
    sessionTransaction: SessionTransactionModel? = null,
    enableConfirmButton: MutableState<Boolean>,
    openConfirmationBottomSheet: SheetState,
    onParkingSessionConfirmed: (ParkingTransactionModel) -> Unit,
    disposeConfiguration: MutableState<Boolean>,
    onProfileChanged: (AvailableProfileModel?) -> Unit = {},
    onVehicleChanged: (VehicleDetailsModel?) -> Unit = {},
    isSubmitting: MutableState<Boolean>,
    onPaymentMethodError: () -> Unit = {},
    onServiceCantBeUsed: () -> Unit = {},
    onUseWithNoRestrictions: () -> Unit,
    onSubmitError: (String) -> Unit = {},
    onAddVehicle: () -> Unit = {},
    onClose: () -> Unit,
) {
    // One-shot flag: the caller sets it to true, this composition asks the view model to reset
    // using the current plate and name, then sets it back to false so the next recomposition does
    // not reset again. This runs in the composition body, not in an effect.
    if (disposeConfiguration.value) {
        viewModel.disposeConfiguration(licensePlate, vehicleName)
        disposeConfiguration.value = false
    }

    // Each new value from the view model's state flow recomposes this function.
    val shortDurationScreenUiState by viewModel.shortDurationUiState.collectAsState()

    Timber.tag(SCREEN_TAG).d("New state: $shortDurationScreenUiState")

    val scope = rememberCoroutineScope()

    // rememberSaveable keeps the open flags of both dialogs across configuration changes.
    val openErrorDialog = rememberSaveable {
        mutableStateOf(false)
    }

    val openProfileUnauthorizedErrorDialog = rememberSaveable {
        mutableStateOf(false)
    }

    // Both sheet states are suspend-driven, so expanding them from click handlers goes through the
    // coroutine scope above.
    val openChooseProfileBottomSheet = rememberModalBottomSheetState()

    val openChooseVehicleBottomSheet = rememberModalBottomSheetState()

    // Empty defaults until a Data state arrives. Because they are remembered, the last Data values
    // stay in place if the flow emits a state that is not Data.
    var uiState by remember {
        mutableStateOf(ShortDurationUiState())
    }

    var data by remember {
        mutableStateOf(ShortDurationData())
    }

    // A non-null session transaction marks an extension: it switches the titles, skips the initial
    // vehicle and profile sync, and takes the confirm button flag from the view model instead of
    // validateConfiguration.
    val isExtendingSession = sessionTransaction != null

    // Only the Data variant updates the local copies; any other variant leaves the last values in
    // place.
    when (val screenState = shortDurationScreenUiState) {
        is ShortDurationScreenUiState.Data -> {
            uiState = screenState.uiState
            data = screenState.data
        }
    }

    // On confirm, a rules-not-allowed error lets the caller continue without restrictions, while
    // every other error closes the screen. Dismissing always closes it. Every path clears the
    // error in the view model.
    ParkingErrorDialog(
        dialogState = openErrorDialog,
        data = uiState.dialogError,
        onConfirm = {
            if (uiState.isRulesNotAllowedError) {
                onUseWithNoRestrictions()
                viewModel.clearError()
            } else {
                onClose()
                viewModel.clearError()
            }
        },
        onDismiss = {
            onClose()
            viewModel.clearError()
        }
    )

    // Confirming reopens the profile chooser. The dismiss action resets the selected profile and
    // reports null to the caller.
    ProfileUnauthorizedDialog(
        openProfileUnauthorizedErrorDialog = openProfileUnauthorizedErrorDialog,
        onConfirmAction = {
            scope.launch { openChooseProfileBottomSheet.expand() }
        },
        onDismissAction = {
            viewModel.resetSelectedProfile()
            onProfileChanged(null)
        }
    )

    // The timer works with tariff indices, so its maximum is the last index: with 4 tariffs
    // maximumJumps is 3. An empty list gives -1. While the timer moves, the view model only
    // formats the tariff at that index. When the drag stops, it predicts the session. An index
    // outside the list falls back to a duration of 0 and a cost of 0.0.
    ShortDurationConfigurationContent(
        modifier = modifier,
        selectedProfile = selectedProfile ?: data.selectedProfile,
        licensePlate = licensePlate ?: data.selectedLicensePlate,
        vehicleName = vehicleName ?: data.selectedVehicleName,
        isVehicleFavorite = isVehicleFavorite,
        disableSelector = uiState.disableSelector,
        isAuthorized = uiState.isAuthorized,
        maximumJumps = tariffs.size - 1,
        timeConfiguration = data.timeConfiguration,
        extendingSession = isExtendingSession,
        onSelectProfile = {
            viewModel.logChangeProfileClick()
            scope.launch { openChooseProfileBottomSheet.expand() }
        },
        onSelectVehicle = {
            viewModel.logChangeVehicleClick()
            scope.launch { openChooseVehicleBottomSheet.expand() }
        },
        showProfileSelector = uiState.showProfileSelector && isProfileSelectorEnabled,
        currentTimerProgress = uiState.currentTimerProgress,
        onTimerProgressChanged = { index ->
            viewModel.formatTariff(
                tariffs.getOrNull(index)?.duration ?: 0L,
                tariffs.getOrNull(index)?.cost ?: 0.0
            )
        },
        onTimerDragStopped = { index ->
            viewModel.predictSession(
                sessionTransaction,
                zoneId,
                tariffs.getOrNull(index)?.duration ?: 0L,
                tariffs.getOrNull(index)?.cost ?: 0.0,
                index
            )
        }
    )

    // The title reads as a new session or an extension, depending on sessionTransaction.
    val title = if (!isExtendingSession) {
        stringResource(R.string.parking_confirmation_title)
    } else {
        stringResource(R.string.parking_extend_title)
    }

    // Only new sessions show a subtitle; an extension passes null.
    val subtitle = if (!isExtendingSession) stringResource(R.string.short_duration) else null

    val formattedFee = data.timeConfiguration.formattedFee
    val profileAlias = selectedProfile?.alias ?: data.selectedProfile?.alias
    // Empty strings stand in when neither the caller nor the view model has a plate or a name.
    val confirmLicensePlate = licensePlate ?: data.selectedLicensePlate ?: ""
    val confirmVehicleName = vehicleName ?: data.selectedVehicleName ?: ""

    // The arguments are positional, so their order must match the sheet's parameter list.
    ConfirmParkingBottomSheet(
        openConfirmationBottomSheet,
        title,
        subtitle,
        address,
        operator,
        formattedFee,
        profileAlias,
        isProfileSelectorEnabled,
        confirmLicensePlate,
        confirmVehicleName,
        data.timeConfiguration,
        {
            // Starts the payment-method check. Its result comes back as
            // data.paymentMethodValidation and is handled by the effect below. It passes the
            // caller's selectedProfile as given, without the view model fallback used elsewhere.
            viewModel.validatePaymentMethodForProfile(
                sessionTransaction?.id,
                zoneId,
                latitude,
                longitude,
                address,
                selectedProfile
            )
        },
        {
            // Cancelling logs the click and hides the sheet without changing any configuration.
            viewModel.logConfirmCancelClick()
            scope.launch { openConfirmationBottomSheet.hide() }
        }
    )

    // A chosen profile goes to the view model together with the view model's current plate, then
    // to the caller.
    ChooseProfileBottomSheet(
        openChooseProfileBottomSheet,
        uiState.showCompatibleProfileAlert,
        data.allowedProfiles,
        data.selectedProfile,
        { profile ->
            viewModel.onProfileSelected(profile, vehicles, data.selectedLicensePlate)
            onProfileChanged(profile)
        }
    )

    // The search bar shows only when choosing another vehicle is allowed. Dismissing tells the
    // view model to stop asking for a vehicle. A chosen vehicle is checked against the current
    // profile and both profile lists, then reported to the caller.
    ChooseVehicleBottomSheet(
        sheetState = openChooseVehicleBottomSheet,
        vehicles = data.allowedVehicles,
        showSearchBar = allowedToSelectAnotherVehicle,
        selectedLicensePlate = data.selectedLicensePlate,
        onNavigateToNewVehicle = onAddVehicle,
        onDismiss = viewModel::stopAskingUserToChooseVehicle,
        onVehicleSelected = { vehicle ->
            viewModel.onVehicleSelected(
                data.selectedProfile,
                digitalServicesAvailableProfiles,
                availableProfiles,
                vehicles,
                vehicle.licensePlate,
                vehicle.name
            )
            onVehicleChanged(vehicle)
        }
    )

    // Snack bar errors go to the caller, any other error opens the error dialog
    LaunchedEffect(data.error) {
        // Both values come from the same composition that changed data.error. Nothing happens
        // unless both are set. Example: a SNACK_BAR error sends its message to the caller and is
        // cleared at once, while any other type opens the error dialog.
        val error = data.error
        val dialogError = uiState.dialogError
        if (error != null && dialogError != null) {
            if (dialogError.type == ErrorType.SNACK_BAR) {
                onSubmitError(dialogError.message)
                viewModel.clearError()
            } else {
                openErrorDialog.value = true
            }
        }
    }

    // Runs once, on the first composition. It makes sure the confirmation sheet starts hidden and,
    // for a new session only, syncs the view model with the caller's profiles, vehicles and
    // initial selection.
    LaunchedEffect(Unit) {
        openConfirmationBottomSheet.hide()
        if (!isExtendingSession) {
            viewModel.onVehicleAndProfileUpdated(
                digitalServicesAvailableProfiles,
                availableProfiles,
                vehicles,
                selectedProfile,
                licensePlate,
                vehicleName
            )
        }
    }

    // On every profile change, the view model may ask for a compatible vehicle. The vehicle sheet
    // then opens and the caller's vehicle is cleared. Otherwise the sheet is hidden.
    LaunchedEffect(data.selectedProfile) {
        if (uiState.askUserToChooseCompatibleVehicle) {
            openChooseVehicleBottomSheet.expand()
            onVehicleChanged(null)
        } else {
            openChooseVehicleBottomSheet.hide()
        }
    }

    // Only a non-null profile is forwarded here. A null selection reaches the caller through the
    // unauthorized dialog's dismiss path.
    LaunchedEffect(data.selectedProfile) {
        data.selectedProfile?.let { onProfileChanged(it) }
    }

    // A non-null updated transaction means the session was created or extended, and it is handed
    // to the caller.
    LaunchedEffect(data.updatedTransaction) {
        data.updatedTransaction?.let { onParkingSessionConfirmed(it) }
    }

    // Both error results notify the caller and close the confirmation sheet, and any other value
    // is ignored. Because the effect is keyed on the value, the same result arriving twice in a
    // row does not run it again.
    LaunchedEffect(data.paymentMethodValidation) {
        when (data.paymentMethodValidation) {
            ProfilePaymentMethodValidation.PAYMENT_METHOD_ERROR -> {
                onPaymentMethodError()
                openConfirmationBottomSheet.hide()
            }

            ProfilePaymentMethodValidation.CANT_USE_SERVICE -> {
                onServiceCantBeUsed()
                openConfirmationBottomSheet.hide()
            }

            else -> Unit
        }
    }

    // The unauthorized dialog is open exactly while the profile is not authorized, from the first
    // composition onward.
    LaunchedEffect(uiState.isAuthorized) {
        openProfileUnauthorizedErrorDialog.value = !uiState.isAuthorized
    }

    // Keyed on the sheet's settled value, so the start click is logged each time the sheet becomes
    // visible, not on every recomposition.
    LaunchedEffect(openConfirmationBottomSheet.currentValue) {
        if (openConfirmationBottomSheet.isVisible) {
            viewModel.logStartClick()
        }
    }

    // Both caller flags are rewritten on every composition, so they always mirror the latest
    // state.
    isSubmitting.value = uiState.submitting
    enableConfirmButton.value = if (!isExtendingSession) {
        viewModel.validateConfiguration()
    } else {
        uiState.enableConfirmButton
    }
}

/**
 * A z-index of 1 draws the element above siblings in the same parent that keep the default of 0.
 */
fun Modifier.drawOnTop(): Modifier {
    return zIndex(1f)
}

/**
 * The dialog's dismiss callback is wired to the confirm action, and the separate dismiss action is
 * driven by the open flag instead.
 */
@Composable
private fun ProfileUnauthorizedDialog(
    openProfileUnauthorizedErrorDialog: MutableState<Boolean>,
    onConfirmAction: () -> Unit,
    onDismissAction: () -> Unit
) {
    CustomDialog(
        title = stringResource(R.string.parking_configuration_profile_unauthorized_dialog_title),
        message = stringResource(R.string.parking_configuration_profile_unauthorized_dialog_message),
        confirmButtonText = stringResource(R.string.button_ok),
        showDialog = openProfileUnauthorizedErrorDialog,
        onDismiss = onConfirmAction
    )

    // snapshotFlow emits the flag's current value and each later change, so the dismiss action
    // runs whenever the flag turns true, including at start if it is already true.
    LaunchedEffect(Unit) {
        snapshotFlow { openProfileUnauthorizedErrorDialog.value }
            .collect {
                if (it) onDismissAction()
            }
    }
}

/**
 * Stateless layout that lays out the details and the background with the short-duration constraint
 * set.
 */
@Composable
private fun ShortDurationConfigurationContent(
    modifier: Modifier = Modifier,
    selectedProfile: AvailableProfileModel?,
    licensePlate: String?,
    vehicleName: String?,
    isVehicleFavorite: Boolean,
    disableSelector: Boolean,
    isAuthorized: Boolean,
    maximumJumps: Int,
    timeConfiguration: TimeConfiguration,
    extendingSession: Boolean,
    onSelectProfile: () -> Unit,
    onSelectVehicle: () -> Unit,
    showProfileSelector: Boolean,
    currentTimerProgress: Int?,
    onTimerProgressChanged: (Int) -> Unit,
    onTimerDragStopped: (Int) -> Unit
) {

    // The timer's size drives the constraint set, so the layout follows the timer style.
    val size = DefaultTimerStyle.size

    val constraints = shortDurationConstraintSet(size)

    ConstraintLayout(
        constraintSet = constraints,
        modifier = modifier.fillMaxSize()
    ) {
        // Several arguments are renamed on the way through (disableSelector to showProfile,
        // vehicleName to vehicleId, isVehicleFavorite to isVehicleEditable), so match them by
        // argument, not by name.
        ShortDurationDetails(
            profile = selectedProfile,
            showProfile = disableSelector,
            isProfileEnabled = isAuthorized,
            vehiclePlate = licensePlate,
            vehicleId = vehicleName,
            isVehicleEditable = isVehicleFavorite,
            maxTimer = maximumJumps,
            timeConfiguration = timeConfiguration,
            isExtendingSession = extendingSession,
            isProfileEditable = showProfileSelector,
            onSelectProfile = onSelectProfile,
            onSelectVehicle = onSelectVehicle,
            previousValue = currentTimerProgress,
            onTimerProgressChanged = onTimerProgressChanged,
            onTimerDragStopped = onTimerDragStopped
        )

        SurfaceBackground()
    }
}
