package com.dorsafen.commons.core.presentation.compose.webview

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * An Android WebView showing [uri], its page events handed to [interceptWebClient].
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
                settings.javaScriptEnabled = javaScriptEnabled
                settings.domStorageEnabled = domStorageEnabled
                webViewClient = interceptWebClient
                loadUrl(uri)
            }
        },
        update = { webView -> if (webView.url != uri) webView.loadUrl(uri) }
    )
}
