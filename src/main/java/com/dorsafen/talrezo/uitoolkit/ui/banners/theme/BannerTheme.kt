/*
 * Pairs a banner's content colour with a background modifier; the empty companion carries the
 * preset extension properties.
 */
package com.dorsafen.talrezo.uitoolkit.ui.banners.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Immutable
data class BannerTheme(
    val contentColor: Color,
    val customBackground: Modifier
) {
    companion object
}
