/*
 * Destination content for the balances screen, built from the bottom bar height and the nav
 * controller that it forwards; invoke reads neither its animated content scope nor its back stack
 * entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.ui.unit.Dp
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.balances.BalancesScreen

/**
 * Both values are fixed when the instance is built and are not read again from elsewhere.
 */
class BalancesComposable(private val bottomNavigationBarHeight: Dp, private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The bar height is passed through unchanged, and the back icon pops one entry through
        // navigateUp.
        BalancesScreen(
            bottomBarHeight = bottomNavigationBarHeight,
            onCloseScreen = {
                navController.navigateUp()
            }
        )
    }
}
