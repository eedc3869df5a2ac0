package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.dorsafen.commons.core.presentation.R
import com.dorsafen.commons.core.presentation.openMap
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.commons.core.presentation.openMarketSearch
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.OnStreetParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.MapAction
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.MapPinData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingScreenUiState
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.UpsellState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

private fun onDismissSheet(
    scope: CoroutineScope,
    state: SheetState
) {
    // hide() suspends, so it must run in a coroutine.
    scope.launch {
        state.hide()
    }
}

// Opens the map app; if none can handle it, searches the store for one, then falls back to the store itself.
private fun onOpenMapClick(
    model: ParkingMapViewModel,
    context: Context,
    mapState: MapState,
    label: String,
    isStartTrip: Boolean
) {
    // Only trip starts are logged as an event.
    if (isStartTrip) {
        model.logStartTripClickEvent()
    }
    context.openMap(label, mapState.coordinates.latitude(), mapState.coordinates.longitude()) {
        val searchTerm = context.getString(R.string.store_search_term_map_navigation)
        context.openMarketSearch(searchTerm) {
            context.openMarket()
        }
    }
}

private fun onVehicleSelected(
    model: ParkingMapViewModel,
    mapState: MapState,
    selectedVehicle: VehicleDetailsModel
) {
    model.selectLicensePlate(selectedVehicle, mapState.coordinates)
}

private fun onResumeEffect(
    scope: CoroutineScope,
    ref: Ref.ObjectRef<ParkingScreenUiState>,
    state: SheetState,
    resumeScope: LifecycleResumePauseEffectScope
): LifecyclePauseOrDisposeEffectResult {
    scope.launch {
        // The state is read when the coroutine runs, not when resume fires.
        val startState = ref.element
        when (startState) {
            ParkingScreenUiState.PolicePreview -> expandOrPeekSheet(state)
            // The upsell owns the screen, so the sheet is left as it is.
            ParkingScreenUiState.Upsell -> Unit
            else -> hideSheet(state)
        }
    }

    // Nothing needs undoing on pause or dispose.
    return resumeScope.onPauseOrDispose { }
}

// Resumes the action that was interrupted by the upsell flow.
private fun onUpsellActionConfirmed(
    screenDataRef: Ref.ObjectRef<ParkingScreenData>,
    model: ParkingMapViewModel,
    onVehiclesClick: () -> Unit,
    onHistoryClick: () -> Unit,
    hasPassesAvailable: MutableState<Boolean>,
    mapState: MapState
) {
    when (screenDataRef.element.upsellData.mapAction) {
        MapAction.VEHICLES_CLICK -> {
            model.closeNewParkConfigurationAndShowMapContent()
            onVehiclesClick()
        }
        MapAction.HISTORY_CLICK -> {
            onHistoryClick()
        }
        MapAction.PIN_CLICK -> {
            val pinData = screenDataRef.element.upsellData.pinData
            // A pin action with no stored pin data does nothing.
            if (pinData != null) {
                // Pass availability is set before the configuration opens.
                hasPassesAvailable.value = pinData.hasPassesAvailable
                model.openOnStreetParkConfiguration(
                    pinData.onStreetParkId,
                    mapState.zoom,
                    mapState.coordinates,
                    pinData.zoneName
                )
            }
        }
        else -> Unit
    }
}

private fun onUpsellDisplayed(
    isLoading: MutableState<Boolean>,
    pinDataState: MutableState<OnStreetParkingData?>,
    upsellState: UpsellState,
    model: ParkingMapViewModel,
    isCentering: MutableState<Boolean>,
    uiStateRef: Ref.ObjectRef<ParkingScreenUiState>
) {
    val pinData = pinDataState.value
    if (pinData != null) {
        // Any exception from building the pin data or checking the account is only logged; loading
        // is still cleared below.
        try {
            upsellState.shouldDisplayLoading(false)
            upsellState.shouldHandleReactivate(true)
            model.checkAccountStatus(
                mapAction = MapAction.PIN_CLICK,
                mapPinData = MapPinData(
                    onStreetParkId = pinData.onStreetId.toLong(),
                    coordinates = pinData.coordinates,
                    hasPassesAvailable = pinData.hasParkingPasses,
                    zoneName = pinData.zoneName
                )
            )
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        // The pending pin is cleared even when the account check throws, so a failed pin tap is
        // never replayed on a later upsell.
        pinDataState.value = null
    } else {
        // With no pending pin, centering follows the current UI state.
        isCentering.value = uiStateRef.element.shouldCenterOnMyLocation
    }
    // Loading ends on both paths, with or without a pending pin.
    isLoading.value = false
}

private fun onCenterOnLocationDenied(
    isLoading: MutableState<Boolean>,
    isCentering: MutableState<Boolean>,
    model: ParkingMapViewModel,
    pinDataState: MutableState<OnStreetParkingData?>
) {
    // Denial drops any pending pin so it is not opened later.
    pinDataState.value = null
    isLoading.value = false
    isCentering.value = false
    model.denyCenterOnMyLocation()
}
