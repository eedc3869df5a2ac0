/*
 * Blanks a WebView by loading about:blank and enables WebView contents debugging for the whole
 * process.
 */
package com.dorsafen.commons.core.presentation

import android.webkit.WebView

fun WebView.clear() {
    loadUrl(ABOUT_BLANK_URL)
}

const val ABOUT_BLANK_URL = "about:blank"
const val FAVICON_URL = "/favicon.ico"

fun setWebContentsDebuggingEnabled() {
    WebView.setWebContentsDebuggingEnabled(true)
}
