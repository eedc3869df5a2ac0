/*
 * Carries measurables and their placeables into a placement phase, where the constraint measurer
 * positions them.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
): (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a measurer member extension on PlacementScope, so it resolves only
        // inside with(measurer).
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
