/*
 * Supplies default colors and a border width for the numbered circle, taken from the current
 * TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconnumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300

object DefaultIconNumberStyles {
    /**
     * Built in a composable getter on each read, so the values follow the theme in scope; disabled
     * states swap secondaryDark300 for secondaryDark100 on both text and border.
     */
    val colors: IconNumberColors
        @Composable get() = IconNumberColors(
            textColor = TalreZoTheme.colorScheme.secondaryDark300,
            circleBorderColor = TalreZoTheme.colorScheme.secondaryDark300,
            disabledTextColor = TalreZoTheme.colorScheme.secondaryDark100,
            disabledCircleBorderColor = TalreZoTheme.colorScheme.secondaryDark100
        )
    val borderWidth: Dp
        @Composable get() = TalreZoTheme.borderDimensions.borderM
}
