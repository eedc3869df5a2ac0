/*
 * Adapts the electric terms PDF screen to a navigation destination; the bottom bar height and nav
 * controller are fixed at construction.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.web.pdf.ElectricTermsScreen

/** Content of the electric terms destination. */
internal class ElectricTermsDestination(
    private val bottomNavigationBarHeight: Dp,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ElectricTermsScreen(
            bottomPadding = bottomNavigationBarHeight,
            onBackClick = navController::navigateUp
        )
    }
}
