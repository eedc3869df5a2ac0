/*
 * Reports errors through navigation and a shared error layout. handleGenericError logs the
 * throwable and moves to the generic error screen. showGenericError returns a composable that
 * draws the error state, and its button opens the contacts page through the injected web view
 * handler.
 */
package com.dorsafen.talrezo.multiservices.presentation.handler.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.navigation.NavHostController

import com.dorsafen.talrezo.echargingsdk.presentation.R as EChargingR
import com.dorsafen.talrezo.multiservices.presentation.navigation.Screen
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.ui.error.ErrorHandler
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

import timber.log.Timber

class ErrorHandlerImpl(
    private val navController: NavHostController,
    private val webViewNavigationHandler: WebViewNavigationHandler
) : ErrorHandler {

    /**
     * When shouldRetry is false, the current screen is popped before navigating, so leaving the
     * error screen skips the screen that failed. The same flag goes to createRoutePath to build
     * the destination route.
     */
    override fun handleGenericError(throwable: Throwable, shouldRetry: Boolean) {
        Timber.e(throwable)
        if (!shouldRetry) {
            navController.popBackStack() // Pop current screen
        }

        navController.navigate(Screen.GenericError.createRoutePath(shouldRetry))
    }

    /**
     * Returns a lambda instead of drawing directly, so the caller chooses where in composition to
     * invoke it. The strings and the vector are resolved only when that lambda runs, and onClose
     * becomes the top bar's close action.
     */
    override fun showGenericError(
        modifier: Modifier,
        throwable: Throwable,
        onClose: () -> Unit
    ): @Composable () -> Unit = {
        GenericStateLayout(
            modifier = modifier,
            title = stringResource(EChargingR.string.generic_error_message),
            description = stringResource(EChargingR.string.generic_error_description),
            image = ImageVector.vectorResource(UiToolkitR.drawable.illustration_generic_error),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(EChargingR.string.generic_error_button_text),
                onClick = { webViewNavigationHandler.navigateToContacts() }
            ),
            topBarNavigationConfiguration = TopBarNavigationConfiguration(
                onClose = onClose
            )
        )
    }
}
