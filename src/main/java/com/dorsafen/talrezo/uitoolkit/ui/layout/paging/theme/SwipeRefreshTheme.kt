/*
 * Holds two colors; the empty companion lets extensions such as default attach to it.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging.theme

import androidx.compose.ui.graphics.Color

data class SwipeRefreshTheme(
    val backgroundColor: Color,
    val contentColor: Color
) {
    companion object
}
