/*
 * Turns a measurer into a placement lambda that, given a PlacementScope, lays out children that
 * have already been measured. The file suppression gives access to constraint layout's internal
 * Measurer2 API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of the measurer, so it resolves only inside
        // with(measurer).
        with(measurer) {
            scope.performLayout(
                measurables,
                placeableMap
            )
        }
    }
}
