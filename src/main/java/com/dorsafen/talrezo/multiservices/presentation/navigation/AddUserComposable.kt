package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.AddUserScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/** Destination content showing the add user screen. */
internal fun addUserComposable(
    navController: NavHostController,
    webViewNavigationHandler: WebViewNavigationHandler
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AddUserScreen(
        onElectricTermsClick = {
            navController.navigate(Screen.ElectricTerms.route)
        },
        onContactsClick = { title, endpoint ->
            webViewNavigationHandler.handle(WebScreenNavData(title, endpoint))
        },
        onCloseClick = {
            navController.navigateUp()
        }
    )
}
