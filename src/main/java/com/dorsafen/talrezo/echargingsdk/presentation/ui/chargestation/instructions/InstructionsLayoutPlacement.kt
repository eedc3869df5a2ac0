/*
 * Packages one placement step as a function object: when invoked with a placement scope, it asks
 * the Measurer2 to position the given measurables using the placeables already measured in
 * placeableMap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class InstructionsLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer2, so with(measurer) brings it into scope
        // for the placement scope.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
