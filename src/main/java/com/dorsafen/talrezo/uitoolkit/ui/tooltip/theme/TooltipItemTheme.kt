/*
 * Wraps the single text style that TooltipItem passes to Text.
 */
package com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
public data class TooltipItemTheme(val textStyle: TextStyle) {
    public companion object
}
