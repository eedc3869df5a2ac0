/*
 * Shows AboutContent in a full-size Surface with a no-op for every callback, so it draws the
 * screen but does not respond to taps.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.about

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AboutScreenSurfaceContent() {
    Surface {
        AboutContent(
            Modifier.fillMaxSize(),
            { _, _ -> },
            {},
            {},
        )
    }
}
