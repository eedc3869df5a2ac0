/*
 * Groups the text style and colour for each part of a numbered-topics list: the title, the topic
 * numbers and the topic text.
 */
package com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Immutable
public data class NumberedTopicsTheme(
    val titleTextStyle: TextStyle,
    val titleTextColor: Color,
    val topicNumberTextStyle: TextStyle,
    val topicNumberTextColor: Color,
    val topicTextStyle: TextStyle,
    val topicTextColor: Color
) {

    /**
     * The companion is empty so that extension members, such as the composable default theme, can
     * be read as NumberedTopicsTheme.default.
     */
    public companion object
}
