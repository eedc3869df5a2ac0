/*
 * Hosts the location consent screen as a navigation destination; its only wiring is the close
 * action.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorsafen.talrezo.multiservices.presentation.ui.consents.location.LocationConsentScreen

@Composable
fun HomePageLocationConsentRoute(
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    // navigateUp returns to the destination that opened this route, not to a fixed screen.
    LocationConsentScreen(
        onClose = {
            navController.navigateUp()
        }

    )
}
