/*
 * Keeps the toll calculator map screen's state in one state flow and changes it only by replacing
 * the whole value. On creation it collects map data and publishes a Data state. Each public action
 * then reads the current value, derives a new state through the imported state extension functions
 * and writes it back. Navigation between content types goes through the same value via add,
 * clearAllAndAdd and pop, so screen content and location edits share one source of truth.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result.LocationItemData
import com.dorsafen.talrezo.multiservices.domain.mapbox.usecase.GetMapDataUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.TollCalculatorMapUiState
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.TollCalculatorRouteData
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.add
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.addStepLocation
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.changeStepsOrder
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.clearAllAndAdd
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.deleteStepLocation
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.getStackSize
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.pop
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.reverseOrder
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.setDestinationLocation
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.setSelectedVehicleClass
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.setStartLocation
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.updateStepLocation
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.viewtype.TollCalculatorMapViewContentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class TollCalculatorMapViewModel @Inject constructor(
    private val getMapDataUseCase: GetMapDataUseCase
): ViewModel() {

    /**
     * Starts as Initializing until the first map data emission arrives; the UI observes the
     * read-only view declared next.
     */
    private val _tollUiStateFlow = MutableStateFlow<TollCalculatorMapUiState>(TollCalculatorMapUiState.Initializing)
    val tollUiStateFlow: StateFlow<TollCalculatorMapUiState> = _tollUiStateFlow

    /**
     * Read at call time, so each action builds on the latest published state, which is still
     * Initializing if the action runs before data has loaded.
     */
    private val currentState
        get() = _tollUiStateFlow.value

    init {
        // Loading starts as soon as the view model is created and runs in viewModelScope, so
        // collection stops when the view model is cleared.
        loadList()
    }

    /**
     * Every state change goes through this single assignment. StateFlow skips a value equal to the
     * current one, so an action that yields an unchanged state emits nothing to collectors.
     */
    private fun updateState(state: TollCalculatorMapUiState) {
        _tollUiStateFlow.value = state
    }

    private fun loadList() {
        viewModelScope.launch {
            // Each emission rebuilds the entire Data state with the same fixed start, destination
            // and route values. A later emission therefore replaces any location or vehicle class
            // edits made since the previous one.
            getMapDataUseCase.execute().collect { response ->
                updateState(
                    TollCalculatorMapUiState.Data(
                        mapData = response,
                        startLocation = LocationItemData(
                            id = 0,
                            value = "Harbor Point",
                            type = LocationItemType.START,
                            isCurrentLocation = true
                        ),
                        stepsLocations = emptyList(),
                        destinationLocation = LocationItemData(
                            id = 1,
                            value = "Av. dos Alíados, Porto",
                            type = LocationItemType.DESTINATION
                        ),
                        routeData = TollCalculatorRouteData(
                            name = "Via A1",
                            distance = "03h03m · 309,3Km",
                            amount = "22,40€",
                            vehicleClass = "Classe 1"
                        )
                    )
                )
            }
        }
    }

    fun setSelectedVehicleClass(vehicleClass: String) {
        updateState(currentState.setSelectedVehicleClass(vehicleClass))
    }

    /**
     * from and to are forwarded unchanged as fromIndex and toIndex, so changeStepsOrder receives
     * the raw positions.
     */
    fun changeStepsOrder(from: Int, to: Int) {
        updateState(currentState.changeStepsOrder(fromIndex = from, toIndex = to))
    }

    fun reverseOrder() {
        updateState(currentState.reverseOrder())
    }

    fun deleteStepLocation(index: Int){
        updateState(currentState.deleteStepLocation(index = index))
    }

    /**
     * Routes a typed search value to the matching location slot. START_SEARCH sets the start and
     * DESTINATION_SEARCH sets the destination. STEP_SEARCH updates the step at index, or adds a
     * new step when index is null. Any other content type only logs and leaves the state
     * untouched.
     */
    fun setNewLocationValue(contentType: TollCalculatorMapViewContentType, value: String, index: Int? = null){
        when(contentType){
            TollCalculatorMapViewContentType.START_SEARCH -> {
                updateState(currentState.setStartLocation(value))
            }

            TollCalculatorMapViewContentType.DESTINATION_SEARCH -> {
                updateState(currentState.setDestinationLocation(value))
            }

            TollCalculatorMapViewContentType.STEP_SEARCH -> {
                if(index != null) {
                    updateState(currentState.updateStepLocation(index, value))
                } else {
                    updateState(currentState.addStepLocation(value))
                }
            }
            else -> Timber.d("$contentType not handled")
        }
    }

    fun navigateTo(
        contentViewContentType: TollCalculatorMapViewContentType,
        clearCurrent: Boolean = false
    ) {
        // clearCurrent is passed through to add together with the target content type.
        updateState(currentState.add(contentViewContentType, clearCurrent = clearCurrent))
    }

    fun navigateToAndClearStack(
        contentViewContentType: TollCalculatorMapViewContentType
    ) {
        // Same flow as navigateTo, but the new state comes from clearAllAndAdd instead of add.
        updateState(currentState.clearAllAndAdd(contentViewContentType))
    }

    fun navigateBack(onClose: () -> Unit) {
        // A stack size of 1 calls onClose and returns without changing the state. Any other size
        // pops once, so a size of 3 becomes 2 after one call.
        if (currentState.getStackSize() == 1) {
            onClose()
            return
        }

        updateState(currentState.pop())
    }
}
