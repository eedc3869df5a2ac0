/*
 * Renders a generic error screen as a navigation destination: a composable function object that
 * the nav graph invokes with the animation scope and back stack entry. It reads a boolean "retry"
 * argument from the entry and takes every text from string resources through the injected context.
 * That flag chooses both the button label and what the button does. Closing the screen always pops
 * the back stack, whatever the flag.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.ui.error.GenericErrorScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

internal class GenericErrorComposable(
    private val context: Context,
    private val navController: NavHostController,
    private val webViewNavigationHandler: WebViewNavigationHandler
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // If the argument bundle is null or has no "retry" key, the result is false, so the button
        // opens the contacts page by default.
        val retry = navBackStackEntry.arguments?.getBoolean("retry") ?: false
        val errorMessage = context.getString(R.string.generic_error_message)
        val errorDescription = context.getString(R.string.generic_error_description)

        // For example, retry=true shows the try-again label. retry=false reuses the generic button
        // text, which also becomes the title of the web page opened below.
        val retryButtonLabel = context.getString(
            if (retry) R.string.try_again else R.string.generic_error_button_text
        )

        // Retrying goes back; otherwise the contacts page is opened in the web view
        val retryButtonPressed: () -> Unit = {
            if (retry) {
                navController.popBackStack()
            } else {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.generic_error_button_text),
                        endpoint = context.getString(R.string.contacts_endpoint),
                    )
                )
            }
        }

        GenericErrorScreen(
            message = errorMessage,
            title = errorDescription,
            buttonText = retryButtonLabel,
            onButtonClick = retryButtonPressed,
            onClose = navController::popBackStack
        )
    }
}
