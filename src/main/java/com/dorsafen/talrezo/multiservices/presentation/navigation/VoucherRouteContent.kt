/*
 * Shows the voucher screen, padded so its content clears the bottom navigation bar. Closing it
 * returns to the previous back-stack entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.ui.unit.Dp
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.voucher.VoucherScreen

internal class VoucherRouteContent(
    private val bottomNavigationBarHeight: Dp,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The bottom bar height is used as the screen's bottom padding. Closing calls navigateUp
        // rather than going to a fixed route, so it returns to whichever screen opened the voucher
        // screen.
        VoucherScreen(
            rechargeScreenBottomPadding = bottomNavigationBarHeight,
            onCloseScreen = { navController.navigateUp() },
        )
    }
}
