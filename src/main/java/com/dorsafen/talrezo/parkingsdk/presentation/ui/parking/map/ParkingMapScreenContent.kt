/*
 * Shows the new-parking configuration flow and a selected-vehicle check inside an
 * animated-visibility block on the parking map. Screen data, UI state and map data arrive in
 * Ref.ObjectRef holders and are read through element. The configuration screen appears only while
 * configurationTypes is non-empty. Its callbacks go back to ParkingMapViewModel to refresh
 * transactions, log cancels, and close the configuration with or without restoring the map
 * content. Session or pass errors close the configuration, then show a dismissible snackbar in the
 * caller's scope, and reset the view model's error once the snackbar has gone.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.bottomsheet.CheckForSelectedVehicle
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.ParkingConfigurationScreen
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.MapAction
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenMapData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenUiState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This is an extension on AnimatedVisibilityScope, so it can only be called from inside
 * AnimatedVisibility content.
 */
@Composable
internal fun AnimatedVisibilityScope.ParkingMapScreenContent(
    data: Ref.ObjectRef<ParkingScreenData>,
    uiState: Ref.ObjectRef<ParkingScreenUiState>,
    mapData: Ref.ObjectRef<ParkingScreenMapData>,
    mapState: MapState,
    viewModel: ParkingMapViewModel,
    disposeShortDurationConfiguration: MutableState<Boolean>,
    disposePassConfiguration: MutableState<Boolean>,
    onNavigateToNewVehicle: () -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    scope: CoroutineScope,
    openChooseVehicleBottomSheet: SheetState,
    errorSnackBarState: SnackbarHostState,
) {
    // When configurationTypes is empty, only CheckForSelectedVehicle below is composed.
    if (data.element.configurationTypes.isNotEmpty()) {
        // Each callback is wrapped in remember, keyed on the values it captures: viewModel, plus
        // scope and errorSnackBarState for the error handler. A new lambda is built only when one
        // of those keys changes.
        ParkingConfigurationScreen(
            digitalServicesAvailableProfiles = data.element.digitalServicesAvailableProfiles ?: emptyList(),
            availableProfiles = data.element.availableProfiles,
            vehicles = data.element.vehicles,
            isShortDurationAllowed = uiState.element.showSearchBar,
            isPassAllowed = uiState.element.shouldShowProfile,
            startTime = mapData.element.onStreetParkId,
            latitude = mapState.coordinates.latitude(),
            longitude = mapState.coordinates.longitude(),
            address = mapData.element.zoneName?.let {
                // The label is formatted only when zoneName is non-null, using zone and name with
                // empty strings in place of nulls; otherwise orEmpty yields an empty address.
                stringResource(R.string.address_complement_with_zone_label, data.element.zone ?: "", data.element.name ?: "")
            }.orEmpty(),
            operator = data.element.operator.orEmpty(),
            model = data.element.selectedVehicle,
            warningMessage = data.element.tariffInfoMessage,
            configurationTypes = data.element.configurationTypes,
            tariffs = data.element.tariffs,
            passTypes = data.element.passTypes,
            onSessionCreated = remember(viewModel) {
                { parkingTransactionModel ->
                    viewModel.refreshTransactionsList(
                        parkingTransactionModel,
                        isCreateSession = true
                    )
                }
            },
            onSessionUpdated = remember<(ParkingTransactionModel) -> Unit>(viewModel) {
                { viewModel.refreshTransactionsList(it) }
            },
            disposeShortDurationConfiguration = disposeShortDurationConfiguration,
            disposePassConfiguration = disposePassConfiguration,
            onConfigurationLoaded = remember(viewModel) {
                // The function reference is remembered as is, so the configuration screen calls
                // hideMapContent directly when it reports loading.
                viewModel::hideMapContent
            },
            onUseWithNoRestrictions = remember(viewModel) {
                {
                    // The map content is restored before the account status check runs with
                    // MapAction.OTHER.
                    viewModel.closeNewParkConfigurationAndShowMapContent()
                    viewModel.checkAccountStatus(MapAction.OTHER)
                }
            },
            onNavigateToNewVehicle = onNavigateToNewVehicle,
            onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
            onSessionOrPassError = remember(viewModel, scope, errorSnackBarState) {
                { message ->
                    showErrorSnackBar(viewModel, scope, errorSnackBarState, message)
                }
            },
            onCancel = remember(viewModel) {
                { configurationType ->
                    viewModel.logCancelConfigurationClick(configurationType)
                }
            },
            onClose = remember(viewModel) {
                {
                    // The click is logged before closing, whereas onCancel only logs the
                    // configuration type and closes nothing here.
                    viewModel.logCancelClick()
                    viewModel.closeNewParkConfigurationAndShowMapContent()
                }
            },
        )
    }
    // This is composed on every call, whether or not the configuration screen is shown. Plate and
    // name are both null when no vehicle is selected. Its no-vehicle callback closes the
    // configuration without restoring the map content, unlike onClose.
    CheckForSelectedVehicle(
        chooseVehicleSheetState = openChooseVehicleBottomSheet,
        selectedLicensePlate = data.element.selectedVehicle?.licensePlate,
        selectedVehicleName = data.element.selectedVehicle?.name,
        onNoVehicleFound = remember(viewModel) {
            { viewModel.closeNewParkConfiguration() }
        }
    )
}

/**
 * This is the shared handler behind onSessionOrPassError.
 */
private fun showErrorSnackBar(
    viewModel: ParkingMapViewModel,
    scope: CoroutineScope,
    errorSnackBarState: SnackbarHostState,
    message: String
) {
    // Closing happens synchronously before the coroutine starts, so the map content returns while
    // the snackbar is still pending.
    viewModel.closeNewParkConfigurationAndShowMapContent()
    // showSnackbar suspends until the snackbar is dismissed, so it needs a coroutine.
    scope.launch {
        errorSnackBarState.showSnackbar(
            message = message,
            actionLabel = null,
            withDismissAction = true
        )
        // This runs only after showSnackbar returns; if the scope is cancelled first, resetError
        // is skipped.
        viewModel.resetError()
    }
}
