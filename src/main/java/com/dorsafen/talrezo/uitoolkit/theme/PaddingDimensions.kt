/*
 * Supplies a default 16 dp padding through a static composition local, which a provider can
 * override for a subtree.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PaddingDimensions(
    val default: Dp = 16.dp
)

val LocalPaddingDimensions = staticCompositionLocalOf {
    PaddingDimensions()
}
