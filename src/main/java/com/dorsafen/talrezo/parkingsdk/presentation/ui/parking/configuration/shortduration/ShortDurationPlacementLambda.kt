/*
 * Adapts a Measurer2 into the placement lambda Compose runs during its placement phase. On each
 * call it has the measurer lay out the stored measurables, using their placeables from
 * placeableMap, on the given PlacementScope.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ShortDurationPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is resolved with the measurer as its receiver, so it can only be called
        // inside with(measurer).
        with(measurer) {
            scope.performLayout(
                measurables,
                placeableMap,
            )
        }
    }
}
