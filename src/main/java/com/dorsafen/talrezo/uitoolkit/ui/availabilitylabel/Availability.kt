package com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.AvailabilityTheme

/**
 * Component that represents an availability status with a colored bar.
 *
 * @param modifier [Modifier] to be applied to the component.
 * @param theme The theme of the availability status.
 */
@Composable
fun Availability(
    modifier: Modifier = Modifier,
    theme: AvailabilityTheme
) {
    // Only the theme's color is used, so two themes with the same color render identically.
    Availability(modifier = modifier, color = theme.color)
}

/**
 * Component that represents an availability status with a colored bar.
 *
 * @param modifier [Modifier] to be applied to the component.
 * @param color The color of the availability indicator.
 */
@Composable
fun Availability(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The caller's modifier comes first, so a width or height it sets takes precedence over the
    // token size below; the background is clipped to the rounded shape within the final bounds.
    Box(
        modifier = modifier
            .width(TalreZoTheme.spacingDimensions.spacingLevel07)
            .height(TalreZoTheme.spacingDimensions.spacingLevel03)
            .background(
                color = color,
                shape = RoundedCornerShape(TalreZoTheme.cornerRadiusDimensions.cornerRadiusS)
            )
    )
}
