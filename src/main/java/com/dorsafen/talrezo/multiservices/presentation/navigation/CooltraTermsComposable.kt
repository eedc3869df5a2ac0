/*
 * Content for the Cooltra terms destination: it shows the terms screen with the bottom bar height
 * as its padding and goes back through the nav controller.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.web.pdf.CooltraTermsScreen

/**
 * Implementing the composable function type lets an instance be passed directly wherever a
 * destination's content lambda is expected.
 */
internal class CooltraTermsComposable(
    private val bottomNavigationBarHeight: Dp,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The bar height is passed through unchanged; the menu action uses navigateUp rather than
        // popBackStack.
        CooltraTermsScreen(
            bottomPadding = bottomNavigationBarHeight,
            onBackClick = navController::navigateUp
        )
    }
}
