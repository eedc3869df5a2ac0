/*
 * Holds composable lambdas created once as object properties and reused on every call.
 * loadingIndicator and errorIcon style their visuals from TalreZoTheme, and the preview pair puts
 * errorIcon into a sample WebViewContent wrapped in a Surface.
 */
package com.dorsafen.talrezo.uitoolkit.ui.webview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.ui.webview.model.ErrorViewConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

internal object WebViewContentSingletons {
    /**
     * Its BoxScope receiver lets it call align, which pins a 5 dp full-width bar to the top, so it
     * must run inside a Box.
     */
    val loadingIndicator: @Composable BoxScope.() -> Unit = {
        LinearProgressIndicator(
            color = TalreZoTheme.colorScheme.getSecondaryDark100(),
            modifier =
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(5.dp)
        )
    }

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val errorIcon: @Composable () -> Unit = {
        Image(
            imageVector = TalreZoTheme.icons.error.size32,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.getContentRed300Color()),
            contentDescription = null
        )
    }

    /**
     * Builds a sample WebViewContent with a fixed URL, a no-op close action and errorIcon as the
     * error illustration.
     */
    val previewWebViewContent: @Composable () -> Unit = {
        WebViewContent(
            modifier = Modifier.fillMaxSize(),
            url = "https://www.google.pt",
            topBarNavigationConfiguration =
                TopBarNavigationConfiguration(
                    title = "WebView",
                    onClose = {}
                ),
            errorViewConfiguration = ErrorViewConfiguration(title = "Erro", message = "", buttonText = "", illustration = errorIcon)
        )
    }

    /**
     * Passes previewWebViewContent as the Surface content, so the sample draws on the Surface's
     * themed background.
     */
    val previewSurface: @Composable () -> Unit = {
        Surface(content = previewWebViewContent)
    }
}
