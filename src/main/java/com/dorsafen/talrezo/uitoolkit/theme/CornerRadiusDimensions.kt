/*
 * Defines a corner radius scale from 2 to 16 dp, provides it through a static composition local,
 * and hashes all five radii by hand.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CornerRadiusDimensions(
    val cornerRadiusXS: Dp = 2.dp,
    val cornerRadiusS: Dp = 4.dp,
    val cornerRadiusM: Dp = 8.dp,
    val cornerRadiusL: Dp = 12.dp,
    val cornerRadiusXL: Dp = 16.dp,
) {
    // Hash starts with cornerRadiusS, then cornerRadiusXS
    override fun hashCode(): Int =
        (((cornerRadiusS.hashCode() * 31 + cornerRadiusXS.hashCode()) * 31
            + cornerRadiusM.hashCode()) * 31 + cornerRadiusL.hashCode()) * 31 +
            cornerRadiusXL.hashCode()
}

val LocalCornerRadiusDimensions = staticCompositionLocalOf { CornerRadiusDimensions() }
