/*
 * Describes an icon button list's look: container color, elevation and corner radius must always
 * be passed, while width and paddings fall back to DefaultIconButtonStyles.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.DefaultIconButtonStyles

data class IconButtonListTheme(
    val containerColor: Color,
    val width: Dp = DefaultIconButtonStyles.defaultWidth,
    val elevation: Dp,
    val cornerRadius: Dp,
    val singleButtonPadding: PaddingValues = DefaultIconButtonStyles.defaultSingleButtonPadding,
    val multipleButtonPadding: PaddingValues = DefaultIconButtonStyles.defaultMultipleButtonPadding
) {
    /**
     * Empty companion gives preset styles such as defaultStyle a place to attach as extension
     * properties.
     */
    companion object
}
