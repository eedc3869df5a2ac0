/*
 * Default shape and elevation for search bars, read through composable getters that compute their
 * value on each access.
 */
package com.dorsafen.talrezo.uitoolkit.ui.search

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

object DefaultSearchBarStyles {

    /**
     * A 50 percent corner radius rounds both ends fully, giving a pill outline.
     */
    val defaultShape: Shape
        @Composable get() = RoundedCornerShape(percent = 50)

    val defaultElevation: Dp
        @Composable get() = TalreZoTheme.elevations.shadowLevel1
}
