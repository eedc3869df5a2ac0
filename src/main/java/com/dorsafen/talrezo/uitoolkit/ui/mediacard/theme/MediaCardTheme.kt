/*
 * Groups the styling a media card needs: label theme, card elevation, shape and colors, plus a
 * text style and color for each of pre-title, title and body text.
 */
package com.dorsafen.talrezo.uitoolkit.ui.mediacard.theme

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme

@Immutable
data class MediaCardTheme(
    val labelTheme: LabelTheme,
    val elevation: CardElevation,
    val shape: Shape,
    val colors: CardColors,
    val preTitleStyle: TextStyle,
    val preTitleColor: Color,
    val titleStyle: TextStyle,
    val titleColor: Color,
    val textStyle: TextStyle,
    val textColor: Color
) {
    /**
     * Left empty so that presets such as default can attach to it as extension properties.
     */
    companion object
}
