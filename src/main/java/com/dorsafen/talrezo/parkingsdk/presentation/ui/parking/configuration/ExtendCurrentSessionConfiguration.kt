/*
 * Shows the screen for extending a running parking session: a panel that slides in with the
 * session's address, a short-duration configuration form and a bottom bar whose extend button
 * either raises a tariff warning or opens the confirmation bottom sheet. The public entry point
 * remembers the sheet state and passes it, along with every other input, to the private content
 * function. That function shares the sheet state, the confirm-button flag and the submitting flag
 * with the form, so both sides act on the same state. Dialogs for tariff warnings and for a
 * service that cannot be used, a full-screen loader while submitting and a flag set on disposal
 * complete the flow, while callbacks report an extended session, a payment-method error or
 * closing.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.CustomButtonsContent
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.ScreenContent
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.ShortDurationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog

import kotlinx.coroutines.launch

/**
 * Adds navigation-bar padding and remembers the bottom sheet state here, so the content below
 * receives a single sheet state across its recompositions.
 */
@Composable
fun ExtendCurrentSessionConfiguration(
    modifier: Modifier = Modifier,
    vehicles: List<VehicleDetailsModel>,
    showSearchbar: Boolean,
    selectedProfile: AvailableProfileModel?,
    shouldShowProfile: Boolean,
    address: String,
    operator: String,
    session: SessionTransactionModel?,
    tariffInfoMessage: String?,
    tariffs: List<TariffsModel>,
    onSessionExtended: (ParkingTransactionModel) -> Unit,
    onUseWithNoRestrictions: () -> Unit,
    tariffInfoMessageDialogState: MutableState<Boolean>,
    disposeShortDurationConfiguration: MutableState<Boolean>,
    onPaymentMethodError: () -> Unit,
    onClose: () -> Unit
) {
    // With skipPartiallyExpanded set to false, the sheet may rest half-open; the expand() calls
    // further down move it to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    ExtendCurrentSessionConfigurationContent(
        modifier = modifier.navigationBarsPadding(),
        vehicles = vehicles,
        showSearchbar = showSearchbar,
        selectedProfile = selectedProfile,
        shouldShowProfile = shouldShowProfile,
        address = address,
        operator = operator,
        session = session,
        tariffInfoMessage = tariffInfoMessage,
        tariffs = tariffs,
        sheetState = sheetState,
        tariffInfoMessageDialogState = tariffInfoMessageDialogState,
        disposeShortDurationConfiguration = disposeShortDurationConfiguration,
        onSessionExtended = onSessionExtended,
        onUseWithNoRestrictions = onUseWithNoRestrictions,
        onPaymentMethodError = onPaymentMethodError,
        onClose = onClose
    )
}

@Composable
private fun ExtendCurrentSessionConfigurationContent(
    modifier: Modifier = Modifier,
    vehicles: List<VehicleDetailsModel>,
    showSearchbar: Boolean,
    selectedProfile: AvailableProfileModel?,
    shouldShowProfile: Boolean,
    address: String,
    operator: String,
    session: SessionTransactionModel?,
    tariffInfoMessage: String?,
    tariffs: List<TariffsModel>,
    sheetState: SheetState,
    tariffInfoMessageDialogState: MutableState<Boolean>,
    disposeShortDurationConfiguration: MutableState<Boolean>,
    onSessionExtended: (ParkingTransactionModel) -> Unit,
    onUseWithNoRestrictions: () -> Unit,
    onPaymentMethodError: () -> Unit,
    onClose: () -> Unit,
) {
    // Runs the suspend sheet calls (expand and hide) from click handlers and from composition,
    // outside a single frame.
    val scope = rememberCoroutineScope()
    // Passed to both the bottom bar and the form, so the form can disable the extend button; it
    // starts enabled.
    val enableConfirmButton = remember { mutableStateOf(true) }
    // The form sets this while it submits; it drives the loader and the sheet hiding further down.
    val isSubmitting = remember { mutableStateOf(false) }
    // Turned on by the form's onServiceCantBeUsed callback and off by that dialog's OK button.
    val showNotPossibleToUseService = remember { mutableStateOf(false) }
    // The panel appears only with a session and at least one tariff. For example, a session with
    // an empty tariffs list shows nothing, and the panel slides out once either condition stops
    // holding.
    val showConfirmation = session != null && tariffs.isNotEmpty()

    AnimatedVisibility(
        visible = showConfirmation,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Skips the panel body when session is null, as it can be while the exit animation is
        // still running.
        session?.run {
            val coordinates = this.parkingLocation.coordinates

            Box {
                Scaffold(
                    modifier = modifier,
                    topBar = ComposableSingletonsExtendCurrentSessionConfigurationKt.topBarContent,
                    bottomBar = {
                        CustomButtonsContent(
                            onConfirmButtonClicked = {
                                // A tariff warning is shown first; otherwise the confirmation sheet opens directly
                                if (tariffInfoMessage != null) {
                                    // The tariff dialog's Continue button is what expands the
                                    // sheet in this case.
                                    tariffInfoMessageDialogState.value = true
                                } else {
                                    scope.launch {
                                        sheetState.expand()
                                    }
                                }
                            },
                            confirmButtonText = stringResource(id = R.string.button_extend),
                            enableConfirmButton = enableConfirmButton,
                            onClose = onClose
                        )
                    },
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent
                ) { paddingValues ->
                    ScreenContent(
                        paddingValues = paddingValues,
                        address = address
                    ) {
                        // Missing coordinates fall back to latitude and longitude 0.0 rather than
                        // null. The sheet state, button flag, submit flag and dispose flag are
                        // handed over, so the form and this screen read and write the same values.
                        ShortDurationConfiguration(
                            vehicles = vehicles,
                            allowedToSelectAnotherVehicle = showSearchbar,
                            selectedProfile = selectedProfile,
                            isProfileSelectorEnabled = shouldShowProfile,
                            licensePlate = licensePlate,
                            vehicleName = vehicleName,
                            zoneId = parkingLocation.onStreetParkInfo.onStreetParkId,
                            latitude = coordinates?.latitude ?: 0.0,
                            longitude = coordinates?.longitude ?: 0.0,
                            address = address,
                            operator = operator,
                            tariffs = tariffs,
                            sessionTransaction = session,
                            enableConfirmButton = enableConfirmButton,
                            openConfirmationBottomSheet = sheetState,
                            onParkingSessionConfirmed = onSessionExtended,
                            disposeConfiguration = disposeShortDurationConfiguration,
                            isSubmitting = isSubmitting,
                            onPaymentMethodError = onPaymentMethodError,
                            onServiceCantBeUsed = {
                                showNotPossibleToUseService.value = true
                            },
                            onUseWithNoRestrictions = onUseWithNoRestrictions,
                            onClose = onClose
                        )
                    }
                }
            }
        }

        // Appears only when a message exists and the dialog state is true. Outside clicks are
        // ignored, so the user must choose Continue, which closes the dialog and expands the
        // sheet, or Cancel, which closes the dialog and calls onClose.
        if (tariffInfoMessage != null) {
            CustomDialog(
                title = stringResource(id = R.string.generic_dialog_warning_title),
                message = tariffInfoMessage,
                confirmButtonText = stringResource(id = R.string.button_continue),
                dismissButtonText = stringResource(id = R.string.button_cancel),
                showDialog = tariffInfoMessageDialogState,
                onConfirm = {
                    scope.launch {
                        sheetState.expand()
                    }
                    tariffInfoMessageDialogState.value = false
                },
                onDismiss = {
                    tariffInfoMessageDialogState.value = false
                    onClose()
                },
                dismissOnClickOutside = false,
            )
        }

        // This dialog has no dismiss button and ignores outside clicks, so OK is the only way to
        // hide it.
        CustomDialog(
            title = stringResource(R.string.cant_use_service_title),
            message = stringResource(id = R.string.a_problem_occurred_message),
            confirmButtonText = stringResource(id = R.string.button_ok),
            showDialog = showNotPossibleToUseService,
            onConfirm = {
                showNotPossibleToUseService.value = false
            },
            dismissOnClickOutside = false,
        )

        // Checked on each recomposition. While the flag is true, the loader is drawn and a
        // coroutine is launched to hide the confirmation sheet.
        if (isSubmitting.value) {
            Loading()

            scope.launch {
                sheetState.hide()
            }
        }

        // The Unit key makes the effect start only once. When this panel leaves composition, for
        // example after the exit animation, the caller's dispose flag is set to true.
        DisposableEffect(key1 = Unit) {
            onDispose {
                disposeShortDurationConfiguration.value = true
            }
        }
    }
}

/**
 * Drawn only while isSubmitting is true in the content above.
 */
@Composable
private fun Loading() {
    // The loader fills the whole screen.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        content = ComposableSingletonsExtendCurrentSessionConfigurationKt.loader
    )
}
