/*
 * Hosts the map filter screen and maps each of its three callbacks onto the shared
 * NavHostController: one opens the electric configuration destination by route, one calls the
 * parking SDK's helper-filter navigation extension, and close navigates up. Each lambda is
 * remembered with the controller as key, so it is rebuilt only when the controller instance
 * changes.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.MapFilterScreen
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap.navigateToParkingHelperFilters

internal class MapFilterRoute(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        MapFilterScreen(
            onNavigateToElectricConfiguration = remember(navController) {
                {
                    navController.navigate(Screen.MapFilterElectric.route)
                }
            },
            onNavigateToParkingHelperFilters = remember(navController) {
                {
                    navController.navigateToParkingHelperFilters()
                }
            },
            onClose = remember(navController) {
                NavigateUpFromMapFilter(navController)
            }
        )
    }

}
