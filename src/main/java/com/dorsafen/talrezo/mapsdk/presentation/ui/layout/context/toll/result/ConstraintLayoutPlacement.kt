/*
 * Creates the placement block for a measure pass: it asks the measurer to lay out the measurables,
 * using the placeables stored in the map while that pass was measured.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal inline fun ConstraintLayoutPlacement(
    measurer: Measurer2,
    measurables: List<Measurable>,
    placeableMap: MutableMap<Measurable, Placeable>,
): Placeable.PlacementScope.() -> Unit {
    return {
        with(measurer) {
            performLayout(measurables, placeableMap)
        }
    }
}
