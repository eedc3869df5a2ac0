package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType

/**
 * Represents a configuration for the Toll Calculator result screen
 * @param topBarConfiguration the configuration for the top bar
 * @param onLocationBarClick a callback to be invoked when a location bar item is clicked
 */
data class TollCalculatorResultMapConfiguration(
    val topBarConfiguration: MapContextTopBarConfiguration,
    val startLocation: LocationItemData,
    val steps: List<LocationItemData>,
    val destinationLocation: LocationItemData,

    val allowMoreSteps: Boolean,

    val onLocationBarClick: (type: LocationItemType, index: Int?) -> Unit,
    val onAddStep: () -> Unit,
    val onDeleteStep: (index: Int) -> Unit,
    val onSwitchStartDestination: () -> Unit,
    val onStepsOrderChanged: (fromIndex: Int, toIndex: Int) -> Unit,

    val onStartJourney: () -> Unit,

    val routeCardContent: @Composable () -> Unit
): MapContextConfiguration
