/*
 * Holds a review layout's color and scaled icon; curveColor may be left null.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.review.theme

import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.ScaledIcon

data class ReviewLayoutTheme(
    val color: Color,
    val icon: ScaledIcon,
    val curveColor: Color? = null
)
