package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.navigation.movement.navigateToProfileMovements
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal.NonPersonalProfileScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/** Destination content showing the non-personal profile screen. */
internal fun nonPersonalProfileComposable(
    navController: NavHostController,
    webViewNavigationHandler: WebViewNavigationHandler
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    NonPersonalProfileScreen(
        onServiceClicked = {
            navController.navigateToServiceUsageRulesScreen(it)
        },
        onContactsClick = { title, endpoint ->
            webViewNavigationHandler.handle(WebScreenNavData(title, endpoint))
        },
        onNavigateToMovements = {
            navController.navigateToProfileMovements(it)
        },
        onBackClick = {
            navController.navigateUp()
        }
    )
}
