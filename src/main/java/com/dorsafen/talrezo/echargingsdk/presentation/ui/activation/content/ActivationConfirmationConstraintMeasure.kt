/*
 * Serves as the placement block of a layout: when run in a placement scope, it asks the measurer
 * to place the given measurables. It uses the placeables already stored in the map during
 * measuring.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class ActivationConfirmationConstraintMeasure(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            // performLayout is called inside with(measurer) because it is an extension on the
            // placement scope that is available only within the measurer's scope.
            scope.performLayout(measurables, placeableMap)
        }
    }
}
