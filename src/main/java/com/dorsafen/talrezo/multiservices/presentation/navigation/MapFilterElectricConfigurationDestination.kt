/*
 * Adapts the electric map filter configuration screen to a navigation destination, with a nav
 * controller fixed at construction that is used only to close the screen.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric.MapFilterElectricConfigurationScreen

/** Content of the electric map filter configuration destination. */
internal class MapFilterElectricConfigurationDestination(private val navController: NavHostController) {
	@Composable
	operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
		// Closing calls navigateUp, which returns to this destination's logical parent.
		MapFilterElectricConfigurationScreen(onClose = navController::navigateUp)
	}
}
