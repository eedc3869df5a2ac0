/*
 * Turns web page requests into navigation. The two navigate methods build a WebScreenNavData from
 * string resources, read through the navController's context, and hand it to handle, which
 * forwards it to navigateToWebScreen.
 */
package com.dorsafen.talrezo.multiservices.presentation.handler.webview

import androidx.navigation.NavHostController

import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthenticationR
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.navigation.composable.navigateToWebScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

class WebViewNavigationHandlerImpl(
    private val navController: NavHostController
) : WebViewNavigationHandler {

    override fun handle(navData: WebScreenNavData) {
        navController.navigateToWebScreen(navData)
    }

    /**
     * Uses the generic error button text as the page title, so the contacts page opened from the
     * error layout carries the same label as the button that opened it.
     */
    override fun navigateToContacts() {
        handle(
            WebScreenNavData(
                title = navController.context.getString(R.string.generic_error_button_text),
                endpoint = navController.context.getString(R.string.contacts_endpoint)
            )
        )
    }

    override fun navigateToTermsAndConditions() {
        handle(
            WebScreenNavData(
                title = navController.context.getString(AuthenticationR.string.terms_and_conditions_top_navigation_title),
                endpoint = navController.context.getString(R.string.terms_and_conditions_endpoint)
            )
        )
    }
}
