/*
 * Lays out the parking configuration screen as a transparent Scaffold with a top bar, a
 * confirm-button bottom bar and the configuration content, and reports once that it has loaded.
 * The caller owns every MutableState passed in. The same holders for the selected configuration
 * type, confirm-button enablement and confirmation sheet go to both the bottom bar and the
 * content, so a change made in one is seen by the other on the next recomposition. Session, pass,
 * error and navigation callbacks are forwarded to the content unchanged. onCancel and the tariff
 * message and dialog state go only to the bottom bar, while onClose goes to both.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.TopBarContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.ConfigurationModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType

import kotlinx.coroutines.CoroutineScope

/**
 * Declared as an extension on AnimatedVisibilityScope, so callers need that receiver in scope,
 * although this body does not use it directly. The modifier parameter is applied only to the
 * Scaffold, with navigation bar padding appended after any modifiers the caller supplied.
 */
@Composable
internal fun AnimatedVisibilityScope.ParkingConfigurationScreenContent(
    address: String,
    configurationTypes: List<ConfigurationModel>,
    digitalServicesAvailableProfiles: List<AvailableProfileModel>,
    availableProfiles: List<AvailableProfileModel>,
    vehicles: List<VehicleDetailsModel>,
    showSearchBar: Boolean,
    shouldShowProfile: Boolean,
    streetParkId: Long,
    latitude: Double,
    longitude: Double,
    operator: String,
    currentTariffs: List<TariffsModel>,
    passTypes: List<AvailablePassModel>,
    tariffInfoMessage: String?,
    onConfigurationLoaded: () -> Unit,
    onSessionOrPassError: (String) -> Unit,
    onSessionCreated: (ParkingTransactionModel) -> Unit,
    onPassPurchased: (ParkingTransactionModel) -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onNavigateToNewVehicle: () -> Unit,
    onUseWithNoRestrictions: () -> Unit,
    onCancel: (ConfigurationType) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    scope: CoroutineScope,
    openConfirmationBottomSheet: SheetState,
    segmentedControlHeight: MutableState<Dp>,
    selectedConfigurationType: MutableState<ConfigurationType>,
    enableConfirmButton: MutableState<Boolean>,
    tariffInfoMessageDialogState: MutableState<Boolean>,
    disposeShortDurationConfiguration: MutableState<Boolean>,
    disposePassConfiguration: MutableState<Boolean>,
    selectedVehicle: MutableState<VehicleDetailsModel?>,
    selectedProfile: MutableState<AvailableProfileModel?>,
    isSubmitting: MutableState<Boolean>,
    showNotPossibleToUseService: MutableState<Boolean>
) {
    // The Box has no modifier of its own and adds no size or padding. It only anchors the Scaffold
    // to the top start corner of the space it is given.
    Box(contentAlignment = Alignment.TopStart) {
        // Container and content colors are transparent, so whatever is drawn behind this screen
        // stays visible, and navigationBarsPadding keeps the bottom bar clear of the system
        // navigation bar. In the content slot, ConfigurationScreenContent(...) returns a function
        // that is then invoked with the Scaffold's inner padding, it. This lets that content be
        // inset by the top and bottom bars.
        Scaffold(
            modifier = modifier.navigationBarsPadding(),
            topBar = {
                TopBarContent()
            },
            bottomBar = {
                ConfirmButtonContent(
                    selectedConfigurationType = selectedConfigurationType,
                    enableConfirmButton = enableConfirmButton,
                    tariffInfoMessage = tariffInfoMessage,
                    coroutineScope = scope,
                    openConfirmationBottomSheet = openConfirmationBottomSheet,
                    onCancel = onCancel,
                    onClose = onClose,
                    tariffInfoMessageDialogState = tariffInfoMessageDialogState,
                )
            },
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            content = {
                ConfigurationScreenContent(
                    address = address,
                    configurationTypes = configurationTypes,
                    segmentedControlHeight = segmentedControlHeight,
                    selectedConfigurationType = selectedConfigurationType,
                    digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
                    availableProfiles = availableProfiles,
                    vehicles = vehicles,
                    showSearchBar = showSearchBar,
                    shouldShowProfile = shouldShowProfile,
                    streetParkId = streetParkId,
                    latitude = latitude,
                    longitude = longitude,
                    operator = operator,
                    currentTariffs = currentTariffs,
                    enableConfirmButton = enableConfirmButton,
                    openConfirmationBottomSheet = openConfirmationBottomSheet,
                    onSessionCreated = onSessionCreated,
                    disposeShortDurationConfiguration = disposeShortDurationConfiguration,
                    selectedVehicle = selectedVehicle,
                    isSubmitting = isSubmitting,
                    onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
                    onUseWithNoRestrictions = onUseWithNoRestrictions,
                    onSessionOrPassError = onSessionOrPassError,
                    onNavigateToNewVehicle = onNavigateToNewVehicle,
                    onClose = onClose,
                    passTypes = passTypes,
                    disposePassConfiguration = disposePassConfiguration,
                    onPassPurchased = onPassPurchased,
                    selectedProfile = selectedProfile,
                    showNotPossibleToUseService = showNotPossibleToUseService,
                )(it)
            }
        )
    }

    // Keyed on Unit, this runs onConfigurationLoaded once after the screen first enters
    // composition, not on later recompositions. It runs again only if the screen leaves and
    // re-enters composition. The effect is launched after the first composition is applied, so the
    // Scaffold has already been composed when the callback fires.
    LaunchedEffect(Unit) {
        onConfigurationLoaded()
    }
}
