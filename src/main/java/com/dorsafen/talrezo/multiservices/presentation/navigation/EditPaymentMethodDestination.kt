/*
 * Builds the edit-payment-method screen for its navigation destination, sending the contacts link
 * to the web view handler and the back action to the nav controller's up action. Both callbacks
 * are remembered with the captured object as key, so recompositions reuse the same lambda.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods.EditPaymentMethodScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

internal class EditPaymentMethodDestination(
    private val bottomNavigationBarHeight: Dp,
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val navController: NavHostController
) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Unlike the digital-services web links, WebScreenNavData is built here without
        // domStorageEnabled, so that field keeps the class's default.
        EditPaymentMethodScreen(
            bottomNavigationBarHeight = bottomNavigationBarHeight,
            onContactsClick = remember(webViewNavigationHandler) {
                { title: String, endpoint: String ->
                    webViewNavigationHandler.handle(
                        WebScreenNavData(
                            title = title,
                            endpoint = endpoint
                        )
                    )
                }
            },
            onBackClick = remember(navController) {
                {
                    navController.navigateUp()
                }
            }
        )
    }
}
