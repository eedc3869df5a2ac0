package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.NotificationsConfigScreen

/** Destination content showing the notifications configuration screen. */
internal fun notificationsConfigComposable(
    bottomNavigationBarHeight: Dp,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    NotificationsConfigScreen(
        padding = bottomNavigationBarHeight,
        onBackClick = {
            navController.navigateUp()
        }
    )
}
