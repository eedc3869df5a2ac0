/*
 * Hosts the sheet demo inside a Material 3 Surface for background and content color.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val CustomBottomSheetSurfaceContent: @Composable () -> Unit = {
    Surface(content = CustomBottomSheetDemoContent)
}
