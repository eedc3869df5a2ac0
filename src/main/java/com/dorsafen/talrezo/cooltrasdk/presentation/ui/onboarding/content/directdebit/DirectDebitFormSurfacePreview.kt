/*
 * Places DirectDebitFormContentPreview inside a Material 3 Surface, giving it the theme's surface
 * background.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun DirectDebitFormSurfacePreview() {
    Surface {
        DirectDebitFormContentPreview()
    }
}
