/*
 * Chooses which parking configuration flow to show, short-duration parking or pass purchase, from
 * the current selected type. It adapts the screen's shared state into each flow's differently
 * named parameters. Profile and vehicle selections live in caller-owned MutableState objects. Each
 * flow receives their current values and writes changes back through onProfileChanged and
 * onVehicleChanged, so a choice made in one flow is still set after switching to the other. The
 * confirm-button flag, submitting flag and confirmation sheet are shared by both flows, while each
 * flow gets its own dispose flag.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.PassPurchaseConfiguration
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.ShortDurationConfiguration
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType

/**
 * Returns a composable instead of rendering directly, and the caller invokes it where the
 * configuration area belongs. The selected type, profile and vehicle are all read through .value
 * inside the returned lambda. A change to any of those states therefore recomposes it, which
 * reselects the flow or refreshes its inputs.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
@ExperimentalFoundationApi
@ExperimentalMaterial3Api
internal fun ConfigurationTypeContent(
    selectedConfigurationType: MutableState<ConfigurationType>,
    digitalServicesAvailableProfiles: List<AvailableProfileModel>,
    availableProfiles: List<AvailableProfileModel>,
    vehicles: List<VehicleDetailsModel>,
    showSearchBar: Boolean,
    shouldShowProfile: Boolean,
    streetParkId: Long,
    latitude: Double,
    longitude: Double,
    address: String,
    operator: String,
    currentTariffs: List<TariffsModel>,
    enableConfirmButton: MutableState<Boolean>,
    openConfirmationBottomSheet: SheetState,
    onSessionCreated: (ParkingTransactionModel) -> Unit,
    disposeShortDurationConfiguration: MutableState<Boolean>,
    selectedVehicle: MutableState<VehicleDetailsModel?>,
    isSubmitting: MutableState<Boolean>,
    onNavigateToPaymentMethodError: () -> Unit,
    onUseWithNoRestrictions: () -> Unit,
    onSessionOrPassError: (String) -> Unit,
    onNavigateToNewVehicle: () -> Unit,
    onClose: () -> Unit,
    passTypes: List<AvailablePassModel>,
    disposePassConfiguration: MutableState<Boolean>,
    onPassPurchased: ((ParkingTransactionModel) -> Unit)?,
    selectedProfile: MutableState<AvailableProfileModel?>,
    showNotPossibleToUseService: MutableState<Boolean>
) = (@Composable {
    // The branch is re-evaluated whenever selectedConfigurationType changes, which removes one
    // flow from composition and adds the other in its place.
    when (selectedConfigurationType.value) {
        // showSearchBar decides whether another vehicle can be picked, and shouldShowProfile
        // decides whether the profile selector is enabled. When no vehicle is selected, the
        // licence plate and name become null and isVehicleFavorite falls back to false rather than
        // null.
        ConfigurationType.SHORT_DURATION -> {
            // A confirmed session goes straight to onSessionCreated, and onClose is handed to the
            // flow to call itself. A report that the service can't be used only sets
            // showNotPossibleToUseService to true, and nothing in this function sets it back to
            // false.
            ShortDurationConfiguration(
                digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
                availableProfiles = availableProfiles,
                vehicles = vehicles,
                allowedToSelectAnotherVehicle = showSearchBar,
                selectedProfile = selectedProfile.value,
                isProfileSelectorEnabled = shouldShowProfile,
                licensePlate = selectedVehicle.value?.licensePlate,
                vehicleName = selectedVehicle.value?.name,
                isVehicleFavorite = selectedVehicle.value?.isFavorite ?: false,
                zoneId = streetParkId,
                latitude = latitude,
                longitude = longitude,
                address = address,
                operator = operator,
                tariffs = currentTariffs,
                enableConfirmButton = enableConfirmButton,
                openConfirmationBottomSheet = openConfirmationBottomSheet,
                onParkingSessionConfirmed = onSessionCreated,
                disposeConfiguration = disposeShortDurationConfiguration,
                onProfileChanged = { profileModel ->
                    selectedProfile.value = profileModel
                },
                onVehicleChanged = { vehicle -> selectedVehicle.value = vehicle },
                isSubmitting = isSubmitting,
                onPaymentMethodError = onNavigateToPaymentMethodError,
                onServiceCantBeUsed = { showNotPossibleToUseService.value = true },
                onUseWithNoRestrictions = onUseWithNoRestrictions,
                onSubmitError = onSessionOrPassError,
                onAddVehicle = onNavigateToNewVehicle,
                onClose = onClose
            )
        }

        // Uses the same vehicle and profile mapping as the short-duration branch. The differences
        // are that the selected profile is passed as an initial value, and the tariffs,
        // coordinates and onClose are not given to this flow.
        ConfigurationType.PASS_PURCHASE -> {
            // On purchase, onPassPurchased runs only if the caller supplied one, and onClose then
            // runs in every case. The screen therefore closes after a purchase even when the
            // purchase callback is null. Submit errors and payment-method errors go to the same
            // handlers as in the short-duration flow.
            PassPurchaseConfiguration(
                digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
                availableProfiles = availableProfiles,
                vehicles = vehicles,
                canSelectVehicle = showSearchBar,
                parkingZoneId = streetParkId,
                address = address,
                operator = operator,
                passTypes = passTypes,
                initialProfile = selectedProfile.value,
                allowProfileSelection = shouldShowProfile,
                licensePlate = selectedVehicle.value?.licensePlate,
                vehicleName = selectedVehicle.value?.name,
                isVehicleFavorite = selectedVehicle.value?.isFavorite ?: false,
                openConfirmationBottomSheet = openConfirmationBottomSheet,
                enableConfirmButton = enableConfirmButton,
                disposeConfiguration = disposePassConfiguration,
                onProfileChanged = { profile -> selectedProfile.value = profile },
                onVehicleChanged = { vehicle -> selectedVehicle.value = vehicle },
                onPassPurchased = { transaction ->
                    onPassPurchased?.invoke(transaction)
                    onClose()
                },
                isSubmitting = isSubmitting,
                onPaymentMethodError = onNavigateToPaymentMethodError,
                onServiceCantBeUsed = { showNotPossibleToUseService.value = true },
                onUseWithNoRestrictions = onUseWithNoRestrictions,
                onSubmitError = onSessionOrPassError,
                onNavigateToNewVehicle = onNavigateToNewVehicle
            )
        }
    }
})
