package com.dorsafen.commons.core.presentation.compose.webview

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * An Android WebView in composition: loads uri with the given settings and hands page events to
 * interceptWebClient. A new uri is loaded when it changes.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView(
    modifier: Modifier = Modifier,
    uri: String,
    javaScriptEnabled: Boolean = false,
    domStorageEnabled: Boolean = false,
    interceptWebClient: WebViewClient = WebViewClient(),
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            android.webkit.WebView(context).apply {
                webViewClient = interceptWebClient
            }
        },
        update = { webView ->
            webView.settings.javaScriptEnabled = javaScriptEnabled
            webView.settings.domStorageEnabled = domStorageEnabled
            if (webView.url != uri) webView.loadUrl(uri)
        },
    )
}
