/*
 * Adapts the payment method problem screen to a navigation destination. The message-center request
 * goes to the web view handler, and closing goes to the nav controller; both are set at
 * construction.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.payment.PaymentMethodProblemScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/** Content of the payment method problem destination. */
internal class PaymentMethodProblemDestination(
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        PaymentMethodProblemScreen(
            onNavigateToMessageCenter = { title: String, endpoint: String ->
                webViewNavigationHandler.handle(WebScreenNavData(title, endpoint, true))
            },
            onClose = {
                navController.popBackStack()
            }
        )
    }
}
