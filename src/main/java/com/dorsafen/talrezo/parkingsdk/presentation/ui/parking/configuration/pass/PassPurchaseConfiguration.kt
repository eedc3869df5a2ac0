/*
 * Builds the pass-purchase configuration step of the parking flow. A stateful composable collects
 * the ViewModel's `passPurchaseUiState` and copies each `Data` emission into two local holders. It
 * reads those holders to drive a stateless content layout, a confirmation sheet, profile and
 * vehicle pickers, and an error dialog. User actions go back to the ViewModel as calls such as
 * `simulatePass`, `onProfileSelected`, `onVehicleSelected` and `validatePaymentMethodForProfile`.
 * Results reach the caller through callbacks and through the `MutableState` parameters it passes
 * in, which this code both reads and writes. `LaunchedEffect` blocks keyed on error, profile,
 * transaction, payment validation and sheet value turn state changes into one-time side effects.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.component.ParkingErrorDialog
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.ChooseProfileBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.ChooseVehicleBottomSheet
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.components.ValidityInformation
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.ProfileSelector
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.vehicleSelectorLambda
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.TimeConfiguration
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.PassPurchaseData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.PassPurchaseScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.PassPurchaseUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.drawOnTop
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.confirm.ConfirmParkingBottomSheet
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import kotlinx.coroutines.launch
import timber.log.Timber




/**
 * Timber tag for the per-recomposition state log below.
 */
private const val SCREEN_TAG = "PassPurchaseConfiguration"
/**
 * Placeholder time shown while the start or end time in `TimeConfiguration` is still null.
 */
private const val TIME_LOADING = "--:--"
/**
 * Minimum height of each pass radio row, so rows stay even when a label or its cost text is short.
 */
private val radioButtonMinHeight = 68.dp

/**
 * Pass purchase configuration panel.
 *
 * Shows the available pass types with their costs, the validity of the selected pass,
 * the selected vehicle and the profile selector.
 *
 * When the user selects a pass type the ViewModel simulates the pass for the selected
 * profile and vehicle.
 */
@Composable
internal fun PassPurchaseConfiguration(
    modifier: Modifier = Modifier,
    model: PassPurchaseConfigurationViewModel = hiltViewModel(),
    digitalServicesAvailableProfiles: List<AvailableProfileModel>,
    availableProfiles: List<AvailableProfileModel>,
    vehicles: List<VehicleDetailsModel>,
    canSelectVehicle: Boolean,
    parkingZoneId: Long,
    address: String,
    operator: String,
    passTypes: List<AvailablePassModel>,
    initialProfile: AvailableProfileModel? = null,
    allowProfileSelection: Boolean,
    licensePlate: String? = null,
    vehicleName: String? = null,
    isVehicleFavorite: Boolean = false,
    openConfirmationBottomSheet: SheetState,
    enableConfirmButton: MutableState<Boolean>,
    disposeConfiguration: MutableState<Boolean>,
    onProfileChanged: (AvailableProfileModel) -> Unit,
    onVehicleChanged: (VehicleDetailsModel?) -> Unit,
    onPassPurchased: (ParkingTransactionModel) -> Unit,
    isSubmitting: MutableState<Boolean>,
    onPaymentMethodError: () -> Unit,
    onServiceCantBeUsed: () -> Unit,
    onUseWithNoRestrictions: () -> Unit,
    onSubmitError: (String) -> Unit = {},
    onNavigateToNewVehicle: () -> Unit
) {
    // The profile and vehicle sheet states are owned here and only opened or closed from this
    // function. `openErrorDialog` uses `rememberSaveable`, so an open dialog stays open across
    // configuration changes. `show()` and `hide()` are suspend calls, so the click callbacks need
    // the coroutine scope.
    val profilesSheetState = rememberModalBottomSheetState()
    val vehiclesSheetState = rememberModalBottomSheetState()
    val openErrorDialog = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Dispose configuration when requested previously
    if (disposeConfiguration.value) {
        model.disposeConfiguration()
        disposeConfiguration.value = false
    }

    // Each new emission of the ViewModel flow recomposes this function.
    val screenStateHolder = model.passPurchaseUiState.collectAsState()
    // Logs the current value on every recomposition of this function, not only when a new value is
    // emitted.
    Timber.tag(SCREEN_TAG).d("New state: ${screenStateHolder.value}")

    // Both holders start from default instances, so the content renders with empty selections
    // until the first `Data` state arrives.
    val uiState = remember {
        mutableStateOf(PassPurchaseUiState())
    }
    val passData = remember {
        mutableStateOf(PassPurchaseData())
    }

    // Only `Data` updates the holders; any other state leaves them at their last values, so the
    // screen keeps showing the previous data.
    when (val state = screenStateHolder.value) {
        is PassPurchaseScreenUiState.Data -> {
            uiState.value = state.uiData
            passData.value = state.data
        }
    }

    val dialogError = uiState.value.dialogError
    // Confirming a rules-not-allowed error first tells the caller to continue with no
    // restrictions. Both confirm and dismiss then clear the error in the ViewModel, which removes
    // the dialog data.
    val onErrorConfirm = {
        if (uiState.value.isRulesNotAllowedError) {
            onUseWithNoRestrictions()
        }
        model.clearError()
    }
    val onErrorDismiss = {
        model.clearError()
    }
    // The dialog's visibility is driven by `openErrorDialog`, which only the error effect below
    // sets to true.
    ParkingErrorDialog(
        dialogState = openErrorDialog,
        data = dialogError,
        onConfirm = onErrorConfirm,
        onDismiss = onErrorDismiss
    )

    val selectedProfile = passData.value.selectedProfile
    // Profile info is shown only when both the ViewModel state and the caller's
    // `allowProfileSelection` allow it.
    val showProfileSelector = uiState.value.showProfileSelector && allowProfileSelection
    val disableSelector = uiState.value.disableSelector
    val authorized = uiState.value.isAuthorized

    val selectedLicensePlate = passData.value.selectedLicensePlate
    val selectedVehicleName = passData.value.selectedVehicleName

    val timeConfiguration = passData.value.timeConfiguration
    val selectedPassType = passData.value.selectedPassType

    PassPurchaseConfigurationContent(
        modifier = modifier,
        selectedProfile = selectedProfile,
        showProfileSelector = showProfileSelector,
        disableSelector = disableSelector,
        isAuthorized = authorized,
        licensePlate = selectedLicensePlate,
        vehicleName = selectedVehicleName,
        isVehicleFavorite = isVehicleFavorite,
        passTypes = passTypes,
        timeConfiguration = timeConfiguration,
        selectedPassTypeId = selectedPassType?.passTypeId,
        onSelectProfile = {
            model.logChangeProfileClick()
            scope.launch {
                profilesSheetState.show()
            }
        },
        onSelectVehicle = {
            model.logChangeVehicleClick()
            scope.launch {
                vehiclesSheetState.show()
            }
        },
        onPassTypeSelected = { pass ->
            model.simulatePass(
                onStreetParkId = parkingZoneId,
                profileId = passData.value.selectedProfile?.profileId.orEmpty(),
                pass = pass,
                selectedLicensePlate = passData.value.selectedLicensePlate.orEmpty()
            )
        },
        onFormatCost = model::formatCost
    )

    // The confirmation sheet is composed only after a pass type is chosen, so `selectedPassType`
    // is non-null inside it and its cost can be formatted directly.
    if (selectedPassType != null) {
        ConfirmParkingBottomSheet(
            openConfirmationBottomSheet = openConfirmationBottomSheet,
            confirmTitle = stringResource(R.string.parking_confirmation_title),
            confirmType = selectedPassType.name,
            address = address,
            operator = operator,
            // Price label is always the selected pass type's cost
            fee = model.formatCost(selectedPassType.cost),
            profileName = passData.value.selectedProfile?.alias,
            shouldShowProfileName = allowProfileSelection,
            licensePlate = passData.value.selectedLicensePlate.orEmpty(),
            vehicleName = passData.value.selectedVehicleName.orEmpty(),
            timeConfiguration = passData.value.timeConfiguration,
            onConfirm = {
                model.validatePaymentMethodForProfile(
                    onStreetParkId = parkingZoneId,
                    passTypeId = selectedPassType.passTypeId,
                    selectedProfile = passData.value.selectedProfile
                )
            },
            onCancel = {
                model.logCancelClick()
                scope.launch {
                    openConfirmationBottomSheet.hide()
                }
            }
        )
    }

    // The profile sheet lists only `allowedProfiles` from the ViewModel. A pick is sent to the
    // ViewModel together with the current plate so it can re-check vehicle compatibility, then
    // forwarded to the caller.
    ChooseProfileBottomSheet(
        sheetState = profilesSheetState,
        showAlert = uiState.value.showCompatibleProfileAlert,
        profiles = passData.value.allowedProfiles,
        selectedProfile = selectedProfile,
        onProfileSelected = { profile ->
            model.onProfileSelected(
                profile = profile,
                vehicles = vehicles,
                selectedLicensePlate = passData.value.selectedLicensePlate
            )
            onProfileChanged(profile)
        }
    )

    // The vehicle sheet lists only `allowedVehicles`. Dismissing it tells the ViewModel to stop
    // asking for a compatible vehicle. A pick passes the current profile and both profile lists so
    // the ViewModel can re-evaluate which profiles fit.
    ChooseVehicleBottomSheet(
        sheetState = vehiclesSheetState,
        vehicles = passData.value.allowedVehicles,
        showSearchBar = canSelectVehicle,
        selectedLicensePlate = selectedLicensePlate,
        onNavigateToNewVehicle = onNavigateToNewVehicle,
        onDismiss = model::stopAskingUserToChooseVehicle,
        onVehicleSelected = { vehicle ->
            model.onVehicleSelected(
                selectedProfile = passData.value.selectedProfile,
                digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
                availableProfiles = availableProfiles,
                vehicles = vehicles,
                licensePlate = vehicle.licensePlate,
                name = vehicle.name
            )
            onVehicleChanged(vehicle)
        }
    )

    // Keyed on `Unit`, so it runs once each time this function enters composition. Later changes
    // to `initialProfile`, `licensePlate` or `vehicleName` are not re-sent. The confirmation sheet
    // is hidden before the ViewModel is seeded with the caller's vehicles, profiles and initial
    // selection.
    LaunchedEffect(Unit) {
        // Hide the confirmation sheet before initializing the selection
        openConfirmationBottomSheet.hide()

        model.onVehicleAndProfileUpdated(
            vehicles = vehicles,
            availableProfiles = availableProfiles,
            digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
            profile = initialProfile,
            licensePlate = licensePlate,
            vehicleName = vehicleName
        )
    }

    // Reacts to each new error value, and acts only when both the raw error and its mapped
    // `dialogError` exist. Snack-bar errors are handed to `onSubmitError` and cleared at once,
    // while every other type opens the dialog, which clears the error on confirm or dismiss.
    LaunchedEffect(passData.value.error) {
        val error = passData.value.error
        val dialogError = uiState.value.dialogError

        if (error != null && dialogError != null) {
            if (dialogError.type == ErrorType.SNACK_BAR) {
                onSubmitError(dialogError.message)
                model.clearError()
            } else {
                openErrorDialog.value = true
            }
        }
    }
    // Runs on first composition and on every profile change. When the ViewModel flags that the
    // current vehicle does not fit the profile, the vehicle sheet is expanded and the caller is
    // told no vehicle is selected; otherwise the sheet is hidden.
    LaunchedEffect(selectedProfile) {
        // Open the vehicle sheet when the user must choose a compatible vehicle
        if (uiState.value.askUserToChooseCompatibleVehicle) {
            vehiclesSheetState.expand()
            onVehicleChanged(null)
        } else {
            vehiclesSheetState.hide()
        }
    }

    // Forwards whatever profile the ViewModel holds to the caller, including profiles it chose
    // itself during initialization or vehicle changes. A profile picked in the sheet is therefore
    // reported again here when the selection changes.
    LaunchedEffect(selectedProfile) {
        passData.value.selectedProfile?.let { profile ->
            onProfileChanged(profile)
        }
    }

    // A non-null transaction means the purchase completed. It is reported once per distinct
    // transaction value, because the effect key only changes when the value does.
    LaunchedEffect(passData.value.updatedTransaction) {
        passData.value.updatedTransaction?.let { onPassPurchased(it) }
    }

    // Both payment-method failure and service-unusable results notify the caller and close the
    // confirmation sheet. Any other validation value is ignored here.
    LaunchedEffect(passData.value.paymentMethodValidation) {
        when (passData.value.paymentMethodValidation) {
            ProfilePaymentMethodValidation.PAYMENT_METHOD_ERROR -> {
                onPaymentMethodError()
                openConfirmationBottomSheet.hide()
            }
            ProfilePaymentMethodValidation.CANT_USE_SERVICE -> {
                onServiceCantBeUsed()
                openConfirmationBottomSheet.hide()
            }
            else -> {}
        }
    }

    // Keyed on the sheet's settled value, so the start click is logged each time the confirmation
    // sheet finishes opening.
    LaunchedEffect(openConfirmationBottomSheet.currentValue) {
        if (openConfirmationBottomSheet.isVisible) {
            model.logStartClick()
        }
    }

    // The submitting flag and confirm-button state are pushed into the caller's holders on every
    // recomposition, so they follow the latest ViewModel state.
    isSubmitting.value = uiState.value.submitting
    enableConfirmButton.value = model.validateConfiguration()
}

/**
 * Stateless layout: it draws only from its parameters and reports every interaction through the
 * lambdas. From top to bottom it shows the pass radio group, the validity times, the vehicle row
 * and the profile selector.
 */
@Composable
internal fun PassPurchaseConfigurationContent(
    modifier: Modifier = Modifier,
    selectedProfile: AvailableProfileModel?,
    showProfileSelector: Boolean,
    disableSelector: Boolean,
    isAuthorized: Boolean,
    licensePlate: String?,
    vehicleName: String?,
    isVehicleFavorite: Boolean,
    passTypes: List<AvailablePassModel>,
    timeConfiguration: TimeConfiguration,
    selectedPassTypeId: Long?,
    onSelectProfile: () -> Unit,
    onSelectVehicle: () -> Unit,
    onPassTypeSelected: (AvailablePassModel) -> Unit,
    onFormatCost: (Double) -> String
) {
    val scope = rememberCoroutineScope()
    // The outer box fills the available space, but the caller's `modifier` is applied to the
    // `Surface`, which is pinned to the bottom centre.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .drawOnTop()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Pass type radio buttons
                PassTypeRadioGroup(
                    passTypes = passTypes,
                    selectedPassTypeId = selectedPassTypeId,
                    onPassTypeSelected = onPassTypeSelected,
                    onFormatCost = onFormatCost
                )

                // Validity dates of the selected pass
                ValidityInformation(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = TalreZoTheme.spacingDimensions.spacingLevel05,
                            bottom = TalreZoTheme.spacingDimensions.spacingLevel05
                        ),
                    startTime = timeConfiguration.startTime ?: TIME_LOADING,
                    startDate = timeConfiguration.startDate ?: "",
                    startDescription = timeConfiguration.startDateWeekDayLabel,
                    endTime = timeConfiguration.endTime ?: TIME_LOADING,
                    endDate = timeConfiguration.endDate ?: "",
                    endDescription = timeConfiguration.endDateWeekDayLabel
                )

                // Favourite vehicles get a distinct 32-size car icon.
                val vehicleIcon = if (isVehicleFavorite) {
                    TalreZoTheme.icons.favoriteCar.size32
                } else {
                    TalreZoTheme.icons.car.size32
                }

                HorizontalDivider(
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default
                    ),
                    thickness = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                // With no plate selected, the row shows the choose-vehicle prompt instead, and the
                // selector button still opens the vehicle sheet.
                InformationLabel(
                    icon = vehicleIcon,
                    label = licensePlate ?: stringResource(R.string.choose_vehicle),
                    complementLabel = vehicleName,
                    content = { VehicleLabelContent(onSelectVehicle) }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default
                    ),
                    thickness = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                // `isDisabled` is always false here, so whether the selector is enabled depends
                // only on `disableSelector` and `isAuthorized`.
                ProfileSelector(
                    model = selectedProfile,
                    disableSelector = disableSelector,
                    isAuthorized = isAuthorized,
                    isDisabled = false,
                    showInfo = showProfileSelector,
                    onSelectProfile = onSelectProfile,
                    onHelpClicked = { }
                )
            }
        }
    }
}

/**
 * Wraps the shared vehicle selector icon in a button that fires `onSelectVehicle`.
 */
@Composable
private fun VehicleLabelContent(onSelectVehicle: () -> Unit) {
    IconButton(onClick = onSelectVehicle) { vehicleSelectorLambda() }
}

/**
 * One radio row per pass, with the cost text produced by `onFormatCost`. A row is selected when
 * its `passTypeId` equals `selectedPassTypeId`, so a null id leaves every row unselected.
 */
@Composable
private fun PassTypeRadioGroup(
    passTypes: List<AvailablePassModel>,
    selectedPassTypeId: Long?,
    onPassTypeSelected: (AvailablePassModel) -> Unit,
    onFormatCost: (Double) -> String
) {
    Column(
        modifier = Modifier
            .padding(TalreZoTheme.spacingDimensions.spacingLevel05),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        passTypes.forEach { pass ->
            val passTypeId = pass.passTypeId
            CustomRadioButton(
                modifier = Modifier
                    .padding(top = TalreZoTheme.spacingDimensions.spacingLevel05)
                    .heightIn(min = radioButtonMinHeight),
                label = pass.name,
                helperText = onFormatCost(pass.cost),
                selected = selectedPassTypeId == passTypeId,
                onSelect = {
                    if (selectedPassTypeId != passTypeId) {
                        onPassTypeSelected(pass)
                    }
                }
            )
        }
        HorizontalDivider(
            thickness = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300
        )
    }
}

/**
 * Renders the content with two sample passes, pass 1 selected and a favourite vehicle. The cost
 * formatter appends a euro sign, so pass 2 reads "1.25 €".
 */
@Preview
@Composable
private fun PassPurchaseConfigurationContentPreview() {
    TalreZoTheme {
        PassPurchaseConfigurationContent(
            selectedProfile = null,
            showProfileSelector = true,
            disableSelector = false,
            isAuthorized = true,
            licensePlate = "12-JK-34",
            vehicleName = "Ferrari",
            isVehicleFavorite = true,
            passTypes = listOf(
                AvailablePassModel(
                    passTypeId = 1L,
                    name = "Simple Pass",
                    reducedCost = false,
                    cost = 0.0,
                    lockCost = false,
                    codigoZona = "DNT",
                    urlFoto = null
                ),
                AvailablePassModel(
                    passTypeId = 2L,
                    name = "Reduced Pass",
                    reducedCost = true,
                    cost = 1.25,
                    lockCost = false,
                    codigoZona = null,
                    urlFoto = null
                )
            ),
            timeConfiguration = TimeConfiguration(
                startTime = "14:30",
                startDate = "07/04/2025",
                endTime = "15:00",
                endDate = "07/04/2025"
            ),
            selectedPassTypeId = 1L,
            onSelectProfile = {},
            onSelectVehicle = {},
            onPassTypeSelected = {},
            onFormatCost = { "$it €" }
        )
    }
}
