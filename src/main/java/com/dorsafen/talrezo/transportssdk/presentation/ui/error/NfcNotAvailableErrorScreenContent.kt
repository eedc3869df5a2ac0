/*
 * Composable lambdas showing the NFC-not-available error screen with an empty close callback.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.error

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val nfcNotAvailableErrorScreenDefault = @Composable {
    NfcNotAvailableErrorScreen(onClose = {})
}

internal val nfcNotAvailableErrorScreenInSurface = @Composable {
    // The same screen, wrapped in a Surface.
    Surface(content = nfcNotAvailableErrorScreenDefault)
}
