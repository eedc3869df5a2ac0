/*
 * Gathers shared text styles read from TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getTextSemiBoldL

object DefaultTextStyles {
    /**
     * Getter reads the theme's semibold L style on each access, so only composition can call it.
     */
    val topNavigationBarTextStyle: TextStyle
        @Composable
        get() = TalreZoTheme.typography.getTextSemiBoldL()
}
