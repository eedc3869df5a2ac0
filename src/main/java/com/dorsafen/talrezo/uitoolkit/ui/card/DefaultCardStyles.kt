/*
 * Supplies the default card radius, shape and elevation from TalreZoTheme. The getters are
 * @Composable, so they are computed again on each read and can only be read during composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

object DefaultCardStyles {
    val cardRadius: Dp
        @Composable
        get() = TalreZoTheme.cornerRadiusDimensions.cornerRadiusM

    val cardShape: Shape
        @Composable
        get() = RoundedCornerShape(cardRadius)

    val cardElevation: Dp
        @Composable
        get() = TalreZoTheme.elevations.shadowLevel2
}
