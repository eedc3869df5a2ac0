/*
 * Binds the edit-user screen's callbacks to navigation: two push fixed Screen routes and back
 * calls navigateUp on the held NavHostController.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.EditUserScreen

internal class EditUserContent(
    private val navController: NavHostController
) {

    /**
     * The context parameters let invoke be called only where an AnimatedContentScope and a
     * NavBackStackEntry are in scope.
     */
    context(scope: AnimatedContentScope, entry: NavBackStackEntry)
    @Composable
    operator fun invoke() {
        EditUserScreen(
            onElectricTermsClick = { navController.navigate(Screen.ElectricTerms.route) },
            onMovementsClick = { navController.navigate(Screen.ConsumptionsMovements.route) },
            onBackClick = navController::navigateUp
        )
    }
}
