/*
 * Plain value holder for the colors, text styles, line limits, border flag and button theme that
 * style one search-layout item; the constructor has no defaults, so callers pass every field.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme

data class CustomSearchLayoutItemTheme(
    val iconColor: Color,
    val iconBackGroundColor: Color,
    val titleColor: Color,
    val titleStyle: TextStyle,
    val titleMaxLines: Int,
    val descriptionColor: Color,
    val descriptionStyle: TextStyle,
    val descriptionMaxLines: Int,
    val distanceColor: Color,
    val distanceStyle: TextStyle,
    val showBorder: Boolean,
    val buttonTheme: ButtonTheme
) {
    /**
     * Empty companion that gives extensions such as default a receiver, letting callers write
     * CustomSearchLayoutItemTheme.default.
     */
    companion object
}
