/*
 * Places the children measured by ConstraintLayoutMeasurePolicy by calling Measurer2's
 * performLayout, a member extension on the placement scope reachable only inside with(measurer),
 * using the placeable map shared with measurement.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }

}
