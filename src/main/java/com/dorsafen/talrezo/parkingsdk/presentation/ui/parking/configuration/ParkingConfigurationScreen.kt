/*
 * Shows the parking configuration flow for a vehicle: when a vehicle model is present,
 * ParkingConfigurationScreenContent slides in from the bottom, along with a warning dialog, a
 * service-error dialog and a loader. The bottom sheet state, dialog flags, selected vehicle and
 * loading flag are created here and handed down, so the content sets them and this function
 * reacts. Confirming the warning expands the sheet, and loading hides it. When the screen leaves
 * composition, DisposeConfigurationEffect is built from the dispose flags and the selections, and
 * its dispose() is called. SurfaceBackground is a separate full-width box that a parent layout
 * finds by its layout id.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.ConfigurationModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog

import kotlinx.coroutines.launch

/**
 * Nothing is drawn while model is null, but the states created before the let block are still
 * remembered, so they survive while model is null.
 */
@Composable
fun ParkingConfigurationScreen(
    modifier: Modifier = Modifier,
    digitalServicesAvailableProfiles: List<AvailableProfileModel>,
    availableProfiles: List<AvailableProfileModel>,
    vehicles: List<VehicleDetailsModel>,
    isShortDurationAllowed: Boolean,
    isPassAllowed: Boolean,
    startTime: Long,
    latitude: Double,
    longitude: Double,
    address: String,
    operator: String,
    model: VehicleDetailsModel?,
    warningMessage: String?,
    configurationTypes: List<ConfigurationModel>,
    tariffs: List<TariffsModel>?,
    passTypes: List<AvailablePassModel>,
    onSessionCreated: (ParkingTransactionModel) -> Unit,
    onSessionUpdated: ((ParkingTransactionModel) -> Unit)? = null,
    disposeShortDurationConfiguration: MutableState<Boolean>,
    disposePassConfiguration: MutableState<Boolean>,
    onConfigurationLoaded: () -> Unit,
    onUseWithNoRestrictions: () -> Unit,
    onNavigateToNewVehicle: () -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onSessionOrPassError: (message: String) -> Unit,
    onCancel: (type: ConfigurationType) -> Unit,
    onClose: () -> Unit
) {
    // The content receives this as openConfirmationBottomSheet; the warning dialog expands it and
    // the loading branch hides it.
    val sheetState = rememberModalBottomSheetState()

    // These flags are passed to the content, which sets them to show a dialog; the dialogs below
    // reset them to false.
    val showServiceError = remember { mutableStateOf(false) }
    val showConfirmation = remember { mutableStateOf(false) }
    // Despite its name, this holds the selected profile and is passed on as selectedProfile; null
    // means no profile is chosen.
    val errorMessageShortDurationPayment = remember { mutableStateOf<AvailableProfileModel?>(null) }
    // Keyed on model, so a new model resets the selection to that model, while recompositions with
    // the same model keep the user's choice.
    val selectedVehicle = remember(key1 = model) { mutableStateOf(model) }
    val isLoading = remember { mutableStateOf(false) }

    // The states created inside this block exist only while model is non-null and are forgotten
    // when it becomes null.
    model?.let {
        val coroutineScope = rememberCoroutineScope()
        val contentHeight = remember { mutableStateOf(0.dp) }
        // configurationTypes must not be empty, because first() throws otherwise; rememberSaveable
        // keeps the chosen type across configuration changes.
        val selectedConfigurationType = rememberSaveable {
            mutableStateOf(configurationTypes.first().type)
        }
        val showContent = remember { mutableStateOf(true) }

        // A null tariffs list is passed on as an empty list.
        val tariffsValue = tariffs.orEmpty()

        // The content is visible only while the license plate is non-empty.
        AnimatedVisibility(
            visible = model.licensePlate.isNotEmpty(),
            enter = slideInVertically {
                // The lambda receives the full content height, so returning it starts the slide
                // fully below; for example, with a height of 800 the content moves from an offset
                // of 800 to 0.
                return@slideInVertically it
            },
            exit = slideOutVertically {
                return@slideOutVertically it
            }
        ) {
            // Some parameters are renamed on the way in: startTime becomes streetParkId,
            // isShortDurationAllowed becomes showSearchBar, and isPassAllowed becomes
            // shouldShowProfile; a null onSessionUpdated becomes a no-op.
            ParkingConfigurationScreenContent(
                onConfigurationLoaded = onConfigurationLoaded,
                modifier = modifier,
                selectedConfigurationType = selectedConfigurationType,
                enableConfirmButton = showContent,
                tariffInfoMessage = warningMessage,
                scope = coroutineScope,
                openConfirmationBottomSheet = sheetState,
                onCancel = onCancel,
                onClose = onClose,
                tariffInfoMessageDialogState = showConfirmation,
                address = address,
                configurationTypes = configurationTypes,
                segmentedControlHeight = contentHeight,
                digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
                availableProfiles = availableProfiles,
                vehicles = vehicles,
                showSearchBar = isShortDurationAllowed,
                shouldShowProfile = isPassAllowed,
                streetParkId = startTime,
                latitude = latitude,
                longitude = longitude,
                operator = operator,
                currentTariffs = tariffsValue,
                onSessionCreated = onSessionCreated,
                disposeShortDurationConfiguration = disposeShortDurationConfiguration,
                selectedVehicle = selectedVehicle,
                isSubmitting = isLoading,
                onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
                onUseWithNoRestrictions = onUseWithNoRestrictions,
                onSessionOrPassError = onSessionOrPassError,
                onNavigateToNewVehicle = onNavigateToNewVehicle,
                passTypes = passTypes,
                disposePassConfiguration = disposePassConfiguration,
                onPassPurchased = onSessionUpdated ?: {},
                selectedProfile = errorMessageShortDurationPayment,
                showNotPossibleToUseService = showServiceError
            )
        }

        // This dialog is composed only when a warning exists; it appears when the content sets
        // showConfirmation.
        if (warningMessage != null) {
            CustomDialog(
                title = stringResource(R.string.generic_dialog_warning_title),
                message = warningMessage,
                confirmButtonText = stringResource(R.string.button_continue),
                dismissButtonText = stringResource(R.string.button_cancel),
                showDialog = showConfirmation,
                onConfirm = {
                    coroutineScope.launch {
                        // expand() suspends, so it runs in the scope, and the flag below is
                        // cleared without waiting for the animation to finish.
                        sheetState.expand()
                    }
                    showConfirmation.value = false
                },
                onDismiss = {
                    showConfirmation.value = false
                    onClose()
                }
            )
        }

        // This dialog is always composed but visible only while showServiceError is true; it
        // offers only an OK button.
        CustomDialog(
            title = stringResource(R.string.cant_use_service_title),
            message = stringResource(R.string.a_problem_occurred_message),
            confirmButtonText = stringResource(R.string.button_ok),
            showDialog = showServiceError,
            onConfirm = {
                showServiceError.value = false
            }
        )

        // hide() is launched from the composition body, so it is launched again on each
        // recomposition while isLoading stays true.
        if (isLoading.value) {
            Loading()

            coroutineScope.launch {
                sheetState.hide()
            }
        }

        // With a Unit key the effect is set up once when this block enters composition, and
        // onDispose runs once when it leaves, using the state objects from that first composition.
        DisposableEffect(key1 = Unit) {
            onDispose {
                DisposeConfigurationEffect(
                    disposeShortDurationConfiguration = disposeShortDurationConfiguration,
                    disposePassConfiguration = disposePassConfiguration,
                    selectedProfile = errorMessageShortDurationPayment,
                    selectedVehicle = selectedVehicle
                ).dispose()
            }
        }
    }
}

/**
 * It fills the whole screen so it covers the configuration content while a submission is in
 * progress.
 */
@Composable
private fun Loading() {
    // Only the full-screen loader overlay is shown.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        content = ComposableSingletonsParkingConfigurationScreenKt.loader
    )
}

/**
 * It sets no height of its own, so its height depends on the constraints from the parent that
 * looks it up by the "surfaceRef" id.
 */
@Composable
fun SurfaceBackground() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .layoutId("surfaceRef")
            .background(color = TalreZoTheme.colorScheme.surface)
    )
}
