/*
 * Bundles the size and surface styling for a tooltip, and its companion exists so presets such as
 * autoHeight can be added as extension properties.
 */
package com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
public data class TooltipTheme(
    val width: Dp,
    val containerColor: Color,
    val elevation: Dp,
    val radius: Dp,
) {
    public companion object
}
