/*
 * Groups the top bar, button configuration, tooltip content and center-on-location callback into
 * one MapContextConfiguration value for a toll calculator select map.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.select

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextButtonConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration

/**
 * Data class equality compares the two lambda fields by reference, so new lambda instances make
 * otherwise identical configurations unequal.
 */
internal data class TollCalculatorSelectMapConfiguration(
    val topBarConfiguration: MapContextTopBarConfiguration,
    val buttonConfiguration: MapContextButtonConfiguration,
    val tooltipContent: @Composable () -> Unit,
    val onCenterMyLocationButtonClick: () -> Unit,
) : MapContextConfiguration
