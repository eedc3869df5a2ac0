/*
 * Wraps the dialog sample in a Material 3 Surface.
 */
package com.dorsafen.talrezo.uitoolkit.ui.modal

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun CustomDialogPreviewSurface() {
    // Surface supplies the themed background.
    Surface { CustomDialogPreview() }
}
