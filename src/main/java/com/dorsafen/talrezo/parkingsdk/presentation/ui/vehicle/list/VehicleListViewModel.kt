/*
 * Holds the user-owned vehicle list for the vehicles screen as one observable state, and sends
 * analytics for its clicks. Every flow from the vehicle use cases ends up in the private state
 * flow through updateState. Each emitted list is passed to the current state's reduce, and that
 * result becomes the new state. onStart steps set Initializing or Loading before data arrives, and
 * catch steps map failures to Error. Construction starts a cache-only load, while retry and
 * favorite toggling each launch their own coroutine in viewModelScope.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionType
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleOwnership
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.UpdateVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ManageVehiclesAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import timber.log.Timber

class VehicleListViewModel @Inject internal constructor(
    private val getVehiclesUseCase: GetVehiclesUseCase,
    private val updateVehicleUseCase: UpdateVehicleUseCase,
    private val errorUiMapper: ErrorUiMapper,
    private val analyticsMapper: ManageVehiclesAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Starts as Initializing. Only this class writes to it, and the UI reads the read-only view
     * below.
     */
    private val _vehicleUiState = MutableStateFlow<VehicleListUiState>(VehicleListUiState.Initializing)
    val vehicleUiState: StateFlow<VehicleListUiState> = _vehicleUiState.asStateFlow()

    init {
        // Loading begins as soon as the ViewModel is built, reading cached data only.
        internalGetVehicles()
    }

    private fun getCurrentState() = _vehicleUiState.value

    private fun updateState(currentState: VehicleListUiState) {
        _vehicleUiState.value = currentState
    }

    /**
     * Collects the whole flow rather than the first item, so every cached list emitted later is
     * also reduced into state until viewModelScope is cancelled.
     */
    private fun internalGetVehicles() {
        viewModelScope.launch {
            getVehicles(cacheMode = CacheMode.CACHE_ONLY_MODE)
                .collect {
                    updateState(
                        getCurrentState().reduce(it)
                    )
                }
        }
    }

    /**
     * Uses REMOTE_SYNC_MODE and runs in a new coroutine, separate from the collector started in
     * init.
     */
    fun retryGetVehicles() {
        viewModelScope.launch {
            // Only the first emission is awaited and its value is reduced into state. The
            // onStart and catch steps of getVehicles still set Initializing or Error.
            getVehicles(cacheMode = CacheMode.REMOTE_SYNC_MODE).firstOrNull()?.let {
                updateState(
                    getCurrentState().reduce(it)
                )
            }
        }
    }

    /**
     * Shared by the initial load and retry. If the use case flow fails, catch stores Error with
     * isErrorLoadingVehicles set to true and ends the flow without emitting. firstOrNull in retry
     * then returns null and skips its reduce.
     */
    private fun getVehicles(cacheMode: CacheMode): Flow<List<VehicleDetailsModel>> =
        getVehiclesUseCase.execute(VehicleOwnership.USER_OWNED, cacheMode)
            .onStart {
                updateState(VehicleListUiState.Initializing)
            }.catch {
                Timber.e(it)
                handleVehicleErrors(it, true)
            }

    /**
     * Sends the vehicle's existing name with the new favorite flag, then reads the list again from
     * cache so the screen shows the stored result. Failures here pass false, which separates them
     * from load failures.
     */
    fun updateVehicle(vehicle: VehicleDetailsModel, isFavorite: Boolean) {
        viewModelScope.launch {
            updateVehicleUseCase.execute(
                vehicleId = vehicle.id,
                requestVehiclePayload = RequestUpdateVehicleModel(
                    name = vehicle.name,
                    isFavorite = isFavorite
                )
            ).flatMapMerge {
                getVehiclesUseCase.execute(
                    VehicleOwnership.USER_OWNED,
                    CacheMode.CACHE_ONLY_MODE
                )
            }.onStart {
                // Sets Loading, not Initializing, while the update runs.
                updateState(VehicleListUiState.Loading)
            }.catch {
                Timber.e(it)
                handleVehicleErrors(it, false)
            }.collect {
                updateState(
                    getCurrentState().reduce(it)
                )
            }
        }
    }

    /**
     * Keeps the original throwable next to its mapped UI form, so the Error state carries both.
     */
    private fun handleVehicleErrors(
        it: Throwable,
        isErrorLoadingVehicles: Boolean
    ) {
        val errorUi = errorUiMapper.mapThrowable(it)
        updateState(
            VehicleListUiState.Error(
                it,
                errorUi,
                isErrorLoadingVehicles
            )
        )
    }

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(
            eventName = eventName
        )
    }

    /**
     * Sends two events for the back action: the mapper's named event, then a structured click
     * event.
     */
    fun logCloseVehicleScreenClick() {
        logEvent(analyticsMapper.closeVehiclesScreenClickEvent)
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.BACK,
                sectionName = SectionName.PARKING,
                pageName = PageName.VEHICLES_LIST,
                itemName = ANALYTICS_BACK_ITEM_NAME,
                itemValue = "",
                clickLabel = ANALYTICS_BACK_LABEL
            )
        )
    }

    /**
     * isFavorite selects both the event name and the action. The item name and value are the
     * action's lowercased enum name; for example, FAVORITE_VEHICLE_SELECTION becomes
     * "favorite_vehicle_selection". The plate is sent as the click label.
     */
    fun logVehicleClick(vehicleLicensePlate: String, isFavorite: Boolean) {
        val eventName = if (isFavorite) {
            analyticsMapper.favoriteVehicleClickEvent
        } else {
            analyticsMapper.vehicleClickEvent
        }
        val actionName = if (isFavorite) {
            ActionName.FAVORITE_VEHICLE_SELECTION
        } else {
            ActionName.VEHICLE_DIFFERENT_FROM_FAVORITE_SELECTION
        }
        logEvent(eventName)
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = actionName,
                sectionName = SectionName.PARKING,
                pageName = PageName.VEHICLES_LIST,
                itemName = actionName.name.lowercase(),
                itemValue = actionName.name.lowercase(),
                clickLabel = vehicleLicensePlate
            )
        )
    }

    /**
     * Marks the start of the add-vehicle conversion, after sending the mapper's named event.
     */
    fun logAddVehicleClick() {
        logEvent(analyticsMapper.addVehicleClickEvent)
        analyticsManager.sendConversionEvent(
            conversionEvent = ConversionEvent.Start(
                type = ConversionType.ADDVEHICLE,
                sectionName = SectionName.PARKING
            )
        )
    }

    /**
     * Fixed item name and label used only by the back-click event.
     */
    companion object {
        private const val ANALYTICS_BACK_ITEM_NAME = "back_button"
        private const val ANALYTICS_BACK_LABEL = "<"
    }
}
