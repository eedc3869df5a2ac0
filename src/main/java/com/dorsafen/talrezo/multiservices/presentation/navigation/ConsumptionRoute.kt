/*
 * Renders the consumption screen with bottom padding equal to the bottom bar height, and turns its
 * two callbacks into navigations to the movements and extracts routes.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.ui.unit.Dp
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.ConsumptionScreen

internal class ConsumptionRoute(
    private val bottomNavigationBarHeight: Dp,
    private val navController: NavHostController
) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Both callbacks set launchSingleTop, so a second tap while the target is already on top
        // of the back stack does not push another copy.
        ConsumptionScreen(
            bottomPadding = bottomNavigationBarHeight,
            onNavigateToMovementsScreen = {
                navController.navigate(Screen.ConsumptionsMovements.route) { launchSingleTop = true }
            },
            onNavigateToExtractsScreen = {
                navController.navigate(Screen.Extracts.route) { launchSingleTop = true }
            }
        )
    }
}
