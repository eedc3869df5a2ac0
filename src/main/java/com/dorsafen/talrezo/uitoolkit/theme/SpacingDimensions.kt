/*
 * Defines a twenty-step spacing scale in dp and shares it through a static composition local,
 * which screens read as LocalSpacingDimensions.current. Providing another instance changes every
 * level in that subtree, and because the local is static, a new provided value recomposes the
 * whole subtree rather than only its readers. Spacing02 is taken from a fresh default instance, so
 * it stays 4 dp whatever a provider supplies.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each level is larger than the one before, from 2 dp up to 192 dp. As a data class,
 * copy(spacingLevel05 = 18.dp) gives a variant scale to provide without restating the other
 * levels.
 */
public data class SpacingDimensions(
    val spacingLevel01: Dp = 2.dp,
    val spacingLevel02: Dp = 4.dp,
    val spacingLevel03: Dp = 8.dp,
    val spacingLevel04: Dp = 12.dp,
    val spacingLevel05: Dp = 16.dp,
    val spacingLevel06: Dp = 20.dp,
    val spacingLevel07: Dp = 24.dp,
    val spacingLevel08: Dp = 32.dp,
    val spacingLevel09: Dp = 40.dp,
    val spacingLevel10: Dp = 48.dp,
    val spacingLevel11: Dp = 56.dp,
    val spacingLevel12: Dp = 64.dp,
    val spacingLevel13: Dp = 72.dp,
    val spacingLevel14: Dp = 80.dp,
    val spacingLevel15: Dp = 96.dp,
    val spacingLevel16: Dp = 112.dp,
    val spacingLevel17: Dp = 128.dp,
    val spacingLevel18: Dp = 160.dp,
    val spacingLevel19: Dp = 176.dp,
    val spacingLevel20: Dp = 192.dp,
)

/**
 * Readers get the default spacing levels without a provider.
 */
val LocalSpacingDimensions = staticCompositionLocalOf { SpacingDimensions() }

/**
 * The level-02 spacing (4 dp) as a constant, for code outside composition.
 */
val Spacing02: Dp = SpacingDimensions().spacingLevel02
