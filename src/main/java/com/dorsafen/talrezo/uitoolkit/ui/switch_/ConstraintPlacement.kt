/*
 * Wraps a placement pass as a function object: invoking it with a placement scope makes the
 * measurer lay out the stored measurables with their matching placeables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable?, Placeable?>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            // with(measurer) adds the measurer as a receiver, which lets performLayout be called
            // on the placement scope.
            placementScope.performLayout(measurables, placeableMap)
        }
    }
}
