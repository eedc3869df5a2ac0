/*
 * Holds the route string of the nested vehicle graph that vehicleMapGraph registers.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation

import androidx.compose.runtime.Stable

@Stable
sealed class VehicleGraph(val route: String) {
    @Stable
    data object VehicleMapGraph : VehicleGraph(
        route = "vehicle_root_graph"
    )
}
