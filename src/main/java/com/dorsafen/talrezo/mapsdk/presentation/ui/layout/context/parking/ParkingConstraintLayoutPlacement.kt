/*
 * Placement block for the parking layout: when children are placed, the measurer positions each
 * measurable using the placeables recorded in the map filled during the matching measure pass.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer2

internal class ParkingConstraintLayoutPlacement(private val measurer: Measurer2, private val measurables: List<Measurable>, private val placeableMap: MutableMap<Measurable, Placeable>) : Function1<PlacementScope, Unit> {

  override fun invoke(placementScope: PlacementScope): Unit {
    with(measurer) { placementScope.performLayout(measurables = measurables, placeableMap = placeableMap) }
  }
}
