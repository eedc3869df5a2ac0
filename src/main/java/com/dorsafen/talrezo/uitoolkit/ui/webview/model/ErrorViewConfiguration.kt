package com.dorsafen.talrezo.uitoolkit.ui.webview.model

import androidx.compose.runtime.Composable

/**
 * What the web view shows when the page fails to load: an illustration, a title, a message and
 * the text of the retry button (no button when null).
 */
data class ErrorViewConfiguration(
    val illustration: (@Composable () -> Unit)? = null,
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
)
