package com.dorsafen.talrezo.uitoolkit.ui.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import com.dorsafen.commons.core.presentation.compose.brush.linearGradient
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getGreenLightGradientFinalColor
import com.dorsafen.talrezo.uitoolkit.theme.getGreenLightGradientInitialColor

/**
 * Default styles for the [WebViewContent] component, based on the current
 * Via Verde theme.
 */
object DefaultWebViewStyles {
    /**
     * Gets the default top navigation background [Brush].
     *
     * This brush is a 45 degree linear gradient between the green light gradient
     * colors of the current theme.
     *
     * Note: This is a [Composable] property.
     */
    val topNavigationBackgroundBrush: Brush
        /**
         * Recomputed on every read from the current theme, so it must be read inside composition.
         * The final color is listed first, so the gradient starts from it.
         */
        @Composable get() =
            Brush.linearGradient(
                colors =
                    listOf(
                        TalreZoTheme.colorScheme.getGreenLightGradientFinalColor(),
                        TalreZoTheme.colorScheme.getGreenLightGradientInitialColor()
                    ),
                angle = 45f
            )
}
