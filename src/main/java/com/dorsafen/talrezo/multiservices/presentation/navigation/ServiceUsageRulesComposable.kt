package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.ServiceUsageRulesScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/** Destination content showing the service usage rules screen. */
internal fun serviceUsageRulesComposable(
    webViewNavigationHandler: WebViewNavigationHandler,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ServiceUsageRulesScreen(
        onContactsClick = { title, endpoint ->
            webViewNavigationHandler.handle(WebScreenNavData(title, endpoint))
        },
        onBackClick = {
            navController.navigateUp()
        }
    )
}
