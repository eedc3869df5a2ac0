/*
 * Holds the text and circle border colors for the badge's enabled and disabled states.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconnumber

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class IconNumberColors(
    val textColor: Color,
    val circleBorderColor: Color,
    val disabledTextColor: Color,
    val disabledCircleBorderColor: Color
)
