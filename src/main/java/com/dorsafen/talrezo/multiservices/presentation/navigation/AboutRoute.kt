/*
 * Builds the About screen for the navigation graph, turning its click callbacks into web-view
 * navigation requests or an up-navigation on the shared controller. The constructor holds the
 * dependencies, and invoke, run inside a composable destination, wraps each callback in remember
 * so that recompositions hand AboutScreen the same lambda until a key dependency changes.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.about.AboutScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

internal class AboutRoute(
    private val bottomNavigationBarHeight: Dp,
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val context: Context,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AboutScreen(
            bottomPadding = bottomNavigationBarHeight,
            onTermsAndConditionsClick = remember(webViewNavigationHandler) {
                { title, endpoint ->
                    webViewNavigationHandler.handle(WebScreenNavData(title, endpoint))
                }
            },
            onRateAppClick = remember(webViewNavigationHandler, context) {
                {
                    // Both labels are resolved from the held context each time the button is
                    // clicked, not during composition; isAuth is passed explicitly as false here,
                    // while the terms callback passes only title and endpoint.
                    webViewNavigationHandler.handle(
                        WebScreenNavData(
                            title = context.getString(R.string.about_rate_app_label),
                            endpoint = context.getString(R.string.report_error_endpoint),
                            isAuth = false
                        )
                    )
                }
            },
            onBackClick = remember(navController) {
                NavigateUpFromAbout(navController)
            }
        )
    }
}
