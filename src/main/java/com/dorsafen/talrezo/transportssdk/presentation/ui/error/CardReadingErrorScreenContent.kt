/*
 * Composable lambdas showing the card-reading error screen with an empty close callback.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.error

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val cardReadingErrorScreenDefault = @Composable {
    CardReadingErrorScreen(onClose = {})
}

internal val cardReadingErrorScreenInSurface = @Composable {
    // The default lambda becomes the Surface content, so the screen takes the Surface colors.
    Surface(content = cardReadingErrorScreenDefault)
}
