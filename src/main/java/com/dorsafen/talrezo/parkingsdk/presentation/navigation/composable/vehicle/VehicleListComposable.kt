/*
 * Registers the vehicle list destination in a navigation graph and turns the list screen's three
 * callbacks into navigation calls. Each callback launches its navigation in a coroutine from a
 * scope remembered for this destination.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.vehicle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.VehicleScreen
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list.VehicleListScreen
import kotlinx.coroutines.launch

fun NavGraphBuilder.vehicleListComposable(
    navController: NavHostController,
) {
    composable(VehicleScreen.VehicleList.route) {
        // The scope belongs to this destination's composition, so launched jobs are cancelled once
        // the destination leaves composition.
        val scope = rememberCoroutineScope()
        VehicleListScreen(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            onNavigateToVehicleDetails = { vehicleId ->
                scope.launch {
                    // The vehicle id is appended as a path segment, so an id of 42 gives the
                    // details route followed by "/42".
                    navController.navigate(route = VehicleScreen.VehicleDetails.route + "/" + vehicleId)
                }
            },
            onNavigateToNewVehiclePage = {
                scope.launch {
                    navController.navigate(route = VehicleScreen.AddNewVehicle.route)
                }
            },
            onCloseScreen = {
                scope.launch {
                    // Returns to the previous destination, and the Boolean result of the pop is
                    // ignored.
                    navController.popBackStack()
                }
            }
        )
    }
}
