/*
 * Holds the route strings for the vehicle screens. VehicleList's route is the start destination of
 * the nested vehicle graph, so changing a value changes what navigation targets.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation

import androidx.compose.runtime.Stable

@Stable
sealed class VehicleScreen(val route: String) {
    @Stable
    data object VehicleList : VehicleScreen(
        route = "vehicle_lst"
    )

    @Stable
    data object AddNewVehicle : VehicleScreen(
        route = "add_new_vehicle"
    )

    @Stable
    data object VehicleDetails : VehicleScreen(
        route = "vehicle_details"
    )
}
