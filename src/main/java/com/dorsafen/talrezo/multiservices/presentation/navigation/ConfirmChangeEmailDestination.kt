/*
 * Adapts the confirm change e-mail screen to a navigation destination, using the nav controller
 * and logout callback fixed at construction.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail.ConfirmChangeEmailScreen

/** Content of the confirm change e-mail destination. */
internal class ConfirmChangeEmailDestination(
    private val navController: NavHostController,
    private val onLogoutAction: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ConfirmChangeEmailScreen(
            onClose = navController::navigateUp,
            onLogoutAction = onLogoutAction
        )
    }
}
