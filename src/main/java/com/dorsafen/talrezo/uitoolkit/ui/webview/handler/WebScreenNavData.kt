package com.dorsafen.talrezo.uitoolkit.ui.webview.handler

/**
 * What the web screen needs to open a page: its top bar title, the endpoint, whether the request
 * is authenticated, whether the endpoint is relative to the web base URL, and whether DOM storage
 * is switched on.
 */
data class WebScreenNavData(
    val title: String?,
    val endpoint: String,
    val isAuth: Boolean = false,
    val requiresBaseUrl: Boolean = true,
    val domStorageEnabled: Boolean = false,
)
