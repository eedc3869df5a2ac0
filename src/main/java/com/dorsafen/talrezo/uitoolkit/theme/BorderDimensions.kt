/*
 * Holds a scale of border widths from 1 to 3 dp, whose defaults are exposed through a static
 * composition local.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BorderDimensions(
    val borderS: Dp = 1.dp,
    val borderM: Dp = 1.5.dp,
    val borderL: Dp = 2.dp,
    val borderXL: Dp = 2.5.dp,
    val borderXXL: Dp = 3.dp
)

val LocalBorderDimensions = staticCompositionLocalOf { BorderDimensions() }
