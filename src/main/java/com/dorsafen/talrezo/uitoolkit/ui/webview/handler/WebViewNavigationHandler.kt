package com.dorsafen.talrezo.uitoolkit.ui.webview.handler

/**
 * Opens in-app web pages; screens hand it a WebScreenNavData or ask for one of the fixed pages.
 */
interface WebViewNavigationHandler {
    fun handle(navData: WebScreenNavData)

    fun navigateToContacts()

    fun navigateToTermsAndConditions()
}
