/*
 * Hosts the personal area screen, sending each web link click to the web-view handler and the back
 * action to an up-navigation on the controller. invoke must run inside a composable destination;
 * both callbacks are remembered, keyed on the dependency they capture, so recompositions reuse
 * them instead of passing new lambdas to the screen.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea.PersonalAreaScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

internal class PersonalAreaRoute(
    private val bottomNavigationBarHeight: Dp,
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The link callback passes its three arguments positionally, so the external-browser flag
        // fills whatever parameter is third in the WebScreenNavData constructor; reordering that
        // constructor would silently change what this flag means.
        PersonalAreaScreen(
            bottomPadding = bottomNavigationBarHeight,
            onWebLinkClicked = remember(webViewNavigationHandler) {
                { title, endpoint, openInExternalBrowser ->
                    webViewNavigationHandler.handle(
                        WebScreenNavData(
                            title,
                            endpoint,
                            openInExternalBrowser
                        )
                    )
                }
            },
            onBackClick = remember(navController) {
                NavigateUpFromPersonalArea(navController)
            }
        )
    }
}
