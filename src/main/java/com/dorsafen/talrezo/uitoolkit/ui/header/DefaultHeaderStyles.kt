/*
 * Supplies header icon defaults from TalreZoTheme dimensions, and the @Composable getters mean
 * reads work only inside composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.header

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

object DefaultHeaderStyles {
    val iconBackgroundShape: Shape
        /**
         * Builds a new RoundedCornerShape on every read.
         */
        @Composable get() = RoundedCornerShape(TalreZoTheme.cornerRadiusDimensions.cornerRadiusM)

    val iconBorderDimension
        @Composable get() = TalreZoTheme.borderDimensions.borderL
}
