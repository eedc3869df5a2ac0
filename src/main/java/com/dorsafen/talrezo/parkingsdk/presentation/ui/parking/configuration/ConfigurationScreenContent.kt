/*
 * Builds the body of the parking configuration screen as a composable lambda that takes
 * PaddingValues and renders ScreenContent with the address, an optional segmented control and the
 * configuration flow for the selected type. Almost every argument is passed straight through to
 * ConfigurationTypeContent. The function itself only decides whether the segmented control is
 * shown and how much bottom padding to reserve for it. The same MutableState objects are handed to
 * both children. As a result, the selected-type state given to the segmented control is the same
 * one ConfigurationTypeContent branches on, and the height state it receives also feeds
 * bottomPadding. The caller owns every MutableState and the SheetState, and these objects are
 * shared by reference with the nested flows.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.ScreenContent
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.ConfigurationModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType

/**
 * Calling this function draws nothing by itself. It returns a composable that takes PaddingValues,
 * so the caller must invoke the result inside composition with the padding to apply. Inside that
 * lambda, segmentedControlHeight.value is read directly, so any change to that state recomposes it
 * with a new bottomPadding. showExtra is true only when isSingle reports false for
 * configurationTypes, and only then is the segmented control placed as extra content.
 * ConfigurationTypeContent is called while this lambda composes, and its returned composable is
 * handed to ScreenContent as configurationContent.
 */
@Composable
@ExperimentalFoundationApi
@ExperimentalMaterial3Api
@RequiresApi(Build.VERSION_CODES.O)
internal fun ConfigurationScreenContent(
    address: String,
    configurationTypes: List<ConfigurationModel>,
    segmentedControlHeight: MutableState<Dp>,
    selectedConfigurationType: MutableState<ConfigurationType>,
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
) = (@Composable { paddingValues: PaddingValues ->
    ScreenContent(
        paddingValues = paddingValues,
        address = address,
        showExtra = !configurationTypes.isSingle(),
        bottomPadding = segmentedControlHeight.value,
        extraContent = {
            SegmentedControlContent(
                configurationTypes,
                selectedConfigurationType,
                segmentedControlHeight
            )
        },
        configurationContent = ConfigurationTypeContent(
            selectedConfigurationType = selectedConfigurationType,
            digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
            availableProfiles = availableProfiles,
            vehicles = vehicles,
            showSearchBar = showSearchBar,
            shouldShowProfile = shouldShowProfile,
            streetParkId = streetParkId,
            latitude = latitude,
            longitude = longitude,
            address = address,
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
            showNotPossibleToUseService = showNotPossibleToUseService
        )
    )
})
