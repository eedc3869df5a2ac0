/*
 * Holds the bar's nullable navigation icon; the empty companion anchors extension presets.
 */
package com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme

import androidx.compose.ui.graphics.vector.ImageVector

data class TopNavigationBarTheme(
    val navigationIcon: ImageVector?
) {
    companion object
}
