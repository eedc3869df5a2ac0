/*
 * Gathers the bottom navigation bar's default height, border, elevation, shape, padding, insets
 * and colours in one object. Fixed values are plain properties. Insets and colours are composable
 * getters, read again from the Material bottom app bar defaults and the TalreZoTheme scheme on
 * each access.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape.BottomNavigationBarShape

object BottomNavigationBarDefaults {
    /**
     * BottomNavigationBarLayout also passes this value to its content as the room to leave for the
     * bar.
     */
    val containerHeight: Dp = 68.dp

    val borderDimension: Dp = 1.dp

    /**
     * Elevation and content padding reuse Material's bottom app bar values, so they change
     * together with that library.
     */
    val containerElevation: Dp = BottomAppBarDefaults.ContainerElevation

    val containerShape: BottomNavigationBarShape = BottomNavigationBarShape.BezierTopCutOff

    val contentPadding: PaddingValues = BottomAppBarDefaults.ContentPadding

    val windowInsets: WindowInsets
        @Composable
        get() = BottomAppBarDefaults.windowInsets

    val containerColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.background

    val borderColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryLight300
}
