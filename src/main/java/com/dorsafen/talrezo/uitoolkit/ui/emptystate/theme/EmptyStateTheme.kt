package com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme

/**
 * No field has a default, so copy() on an existing theme changes single fields.
 */
data class EmptyStateTheme(
    val titleTextStyle: TextStyle,
    val titleTextColor: Color,
    val messageTextStyle: TextStyle,
    val messageTextColor: Color,
    val buttonTheme: ButtonTheme,
    val fillLayout: Boolean,
    val actionButtonsFillMaxWidth: Boolean,
    val buttonTopPaddingModifier: Dp,
    val paddingBetweenTitleMessage: Dp,
    val illustrationBottomMargin: Dp,
    val defaultVerticalArrangement: Arrangement.Vertical
) {
    /**
     * The empty companion lets extensions be called as EmptyStateTheme.getErrorTheme().
     */
    companion object
}
