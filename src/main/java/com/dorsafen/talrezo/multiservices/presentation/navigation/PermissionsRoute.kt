/*
 * Shows the permissions screen. When it closes, navigateAndRemoveCurrent is called with the
 * landing page route, which is built from the singularDeeplink given at construction.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndRemoveCurrent
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.PermissionsScreen

internal class PermissionsRoute(
    private val navController: NavHostController,
    private val singularDeeplink: String
) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        PermissionsScreen(
            onClose = {
                navController.navigateAndRemoveCurrent(
                    Screen.LandingPage.createRoutePath(
                        singularDeeplink
                    )
                )
            }
        )
    }
}
