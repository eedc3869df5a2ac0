/*
 * Immutable update helpers for the toll calculator state: each casts the receiver to Data, builds
 * a modified copy and returns it, so callers must keep the result. Step functions edit the
 * intermediate stops and keep allowMoreSteps in line with the four-stop limit. Stack functions
 * treat configViewTypeStack as a navigation stack whose last entry is the visible view, and keep
 * configViewTypeStackSize equal to its length.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result.LocationItemData
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.viewtype.TollCalculatorMapViewContentType

/**
 * Step count at which allowMoreSteps turns false; the add function does not itself refuse extra
 * steps.
 */
private const val LOCATION_MAX_STEPS = 4

fun TollCalculatorMapUiState.changeStepsOrder(
    fromIndex: Int,
    toIndex: Int
): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data

    // toIndex refers to the list after removal, so moving index 0 to 2 in [A, B, C] gives [B, C,
    // A]; an out-of-range index throws IndexOutOfBoundsException.
    val stepsMutableList = oldData.stepsLocations.toMutableList()

    // Move the element to its new position
    stepsMutableList.add(toIndex, stepsMutableList.removeAt(fromIndex))

    return oldData.copy(
        stepsLocations = stepsMutableList,
    )
}

fun TollCalculatorMapUiState.reverseOrder(): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    // Start and destination swap places and are retagged with their new type, and steps are
    // reversed so the route runs backwards through the same stops.
    return oldData.copy(
        startLocation = oldData.destinationLocation.copy(type = LocationItemType.START),
        stepsLocations = oldData.stepsLocations.reversed(),
        destinationLocation = oldData.startLocation.copy(type = LocationItemType.DESTINATION)
    )
}

fun TollCalculatorMapUiState.addStepLocation(value: String): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    val stepsMutableList = oldData.stepsLocations.toMutableList()
    stepsMutableList.add(
        LocationItemData(
            id = (stepsMutableList.maxByOrNull { it.id }?.id ?: 0) + 1,
            value = value,
            type = LocationItemType.STEP
        )
    )
    return oldData.copy(
        stepsLocations = stepsMutableList,
        allowMoreSteps = stepsMutableList.size < LOCATION_MAX_STEPS
    )
}

fun TollCalculatorMapUiState.deleteStepLocation(index: Int): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    val stepsMutableList = oldData.stepsLocations.toMutableList()
    // index must be within the steps; deleting from four steps leaves three, which sets
    // allowMoreSteps back to true.
    stepsMutableList.removeAt(index)

    val scheduleStepsMutableList = oldData.stepsLocations.toMutableList()
    scheduleStepsMutableList.removeAt(index)

    return oldData.copy(
        stepsLocations = scheduleStepsMutableList,
        allowMoreSteps = stepsMutableList.size < LOCATION_MAX_STEPS
    )
}

fun TollCalculatorMapUiState.setSelectedVehicleClass(
    vehicleClass: String
): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    return oldData.copy(routeData = oldData.routeData.copy(vehicleClass = vehicleClass))
}

fun TollCalculatorMapUiState.setStartLocation(
    value: String,
): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    // isCurrentLocation is set only when value matches this exact label, and is cleared for any
    // other text.
    val isTalreZo = value == "Via Verde"
    return oldData.copy(
        startLocation = oldData.startLocation.copy(
            value = value,
            isCurrentLocation = isTalreZo
        ),
    )
}

fun TollCalculatorMapUiState.setDestinationLocation(
    value: String,
): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    val isTalreZo = value == "Via Verde"
    return oldData.copy(
        destinationLocation = oldData.destinationLocation.copy(
            value = value,
            isCurrentLocation = isTalreZo
        ),
    )
}

fun TollCalculatorMapUiState.updateStepLocation(
    index: Int,
    value: String,
): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    val stepsMutableList = oldData.stepsLocations.toMutableList()
    stepsMutableList[index] = stepsMutableList[index]
        .copy(value = value)
    return oldData.copy(stepsLocations = stepsMutableList)
}

fun TollCalculatorMapUiState.add(
    configViewType: TollCalculatorMapViewContentType,
    clearCurrent: Boolean
): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    val configViewTypeStackMutableList = oldData.configViewTypeStack.toMutableList()
    // Requires a non-empty stack, since removing lastIndex of an empty list throws.
    if (clearCurrent) {
        configViewTypeStackMutableList.removeAt(configViewTypeStackMutableList.lastIndex)
    }
    // Removing an earlier copy first moves the type to the top instead of duplicating it: adding B
    // to [A, B, C] gives [A, C, B], or [A, B] when clearCurrent drops C first.
    configViewTypeStackMutableList.remove(configViewType)
    configViewTypeStackMutableList.add(configViewType)
    return oldData.copy(
        configViewTypeStack = configViewTypeStackMutableList.distinct(),
        configViewTypeStackSize = configViewTypeStackMutableList.distinct().size
    )
}

fun TollCalculatorMapUiState.clearAllAndAdd(
    configViewType: TollCalculatorMapViewContentType
): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    val configViewTypeStackMutableList = oldData.configViewTypeStack.toMutableList()
    // Resets navigation to a single view, leaving a stack of size one.
    configViewTypeStackMutableList.clear()
    configViewTypeStackMutableList.add(configViewType)
    return oldData.copy(
        configViewTypeStack = configViewTypeStackMutableList.distinct(),
        configViewTypeStackSize = configViewTypeStackMutableList.distinct().size
    )
}

fun TollCalculatorMapUiState.pop(): TollCalculatorMapUiState {
    val oldData = this as TollCalculatorMapUiState.Data
    // Popping an empty stack yields an empty stack with size zero, after which getLastInStack
    // would throw.
    val newStack = oldData.configViewTypeStack.dropLast(1)
    return oldData.copy(
        configViewTypeStack = newStack,
        configViewTypeStackSize = newStack.size
    )
}

fun TollCalculatorMapUiState.allowMoreSteps() = (this as TollCalculatorMapUiState.Data).allowMoreSteps

fun TollCalculatorMapUiState.getLastInStack(): TollCalculatorMapViewContentType {
    // Throws NoSuchElementException when the stack is empty.
    return (this as TollCalculatorMapUiState.Data).configViewTypeStack.last()
}

fun TollCalculatorMapUiState.getPenultimateInStack(): TollCalculatorMapViewContentType {
    val oldData = this as TollCalculatorMapUiState.Data
    // Needs at least two entries, because with one entry the index is -1 and the call throws.
    return oldData.configViewTypeStack[oldData.configViewTypeStack.lastIndex - 1]
}

fun TollCalculatorMapUiState.getStackSize(): Int {
    // Returns the stored size field, which matches the stack only because the stack functions
    // update both.
    return (this as TollCalculatorMapUiState.Data).configViewTypeStackSize
}
