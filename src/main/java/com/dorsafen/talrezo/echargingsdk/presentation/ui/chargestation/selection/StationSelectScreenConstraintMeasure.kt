/*
 * Places a constraint layout's children. When called with a placement scope, it passes the
 * measurables and their already measured placeables to the measurer, which positions them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

internal class StationSelectScreenConstraintMeasure(
    private val measurer: androidx.constraintlayout.compose.Measurer2,
    private val measurables: List<androidx.compose.ui.layout.Measurable>,
    private val placeableMap: Map<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        // performLayout is an extension defined on the measurer, so it is called inside
        // with(measurer).
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
