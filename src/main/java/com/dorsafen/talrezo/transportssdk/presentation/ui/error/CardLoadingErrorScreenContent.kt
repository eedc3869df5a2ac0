/*
 * Composable lambdas showing the card-loading error screen with a close callback that does
 * nothing.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.error

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val cardLoadingErrorScreenDefault = @Composable {
    CardLoadingErrorScreen(
        onClose = {}
    )
}

internal val cardLoadingErrorScreenInSurface = @Composable {
    // Same screen, drawn on a Material 3 Surface.
    Surface(content = cardLoadingErrorScreenDefault)
}
