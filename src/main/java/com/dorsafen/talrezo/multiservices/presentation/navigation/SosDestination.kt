/*
 * Adapts the SOS screen to a navigation destination, with back navigation handled by the nav
 * controller.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.map.sos.SOSScreen

/** Content of the SOS destination. */
internal class SosDestination(private val navController: NavHostController) {
	@Composable
	operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
		// Back calls navigateUp and returns to the logical parent.
		SOSScreen(onBackClick = navController::navigateUp)
	}
}
