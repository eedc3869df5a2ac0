/*
 * Registers the parking helper filters screen in the map graph and adds a NavController helper to
 * open it. Both use ParkingHelperFilters.getRoute(), so the destination and every navigation to it
 * share one route string.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.getRoute
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper.ParkingHelperFiltersScreen

internal fun NavGraphBuilder.parkingHelperFiltersComposable(
    navController: NavHostController,
    onFiltersApplied: () -> Unit
) {
    composable(
        route = ParkingGraph.MapGraph.ParkingHelperFilters.getRoute()
    ) {
        // Closing pops the back stack. Applying filters only calls the caller's callback, so this
        // code does no navigation for it and the caller decides what happens next.
        ParkingHelperFiltersScreen(
            onClose = {
                navController.popBackStack()
            },
            onFiltersApplied = onFiltersApplied
        )
    }
}

internal fun NavController.navigateToParkingHelperFilters() {
    navigate(
        ParkingGraph.MapGraph.ParkingHelperFilters.getRoute()
    )
}
