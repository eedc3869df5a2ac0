/*
 * Immutable Compose value holding the timeline label's color and text style, plus the track's
 * active and inactive colors and its height.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timeline.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Immutable
data class TimelineTheme(
    val timelineLabelColor: Color,
    val timelineLabelTextStyle: TextStyle,

    val trackInactiveColor: Color,
    val trackActiveColor: Color,
    val trackHeight: Dp
) {
    /**
     * This empty companion lets extensions such as TimelineTheme.default attach to the type.
     */
    companion object
}
