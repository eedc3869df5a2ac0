package com.dorsafen.talrezo.uitoolkit.ui.topnavigation

import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldL

/**
 * Composable getters read TalreZoTheme on each access, so values follow whichever theme encloses
 * the caller.
 */
object DefaultTopNavigationBarStyles {

    val colors: TopAppBarColors
        @Composable get() = TopNavigationBarColors.secondaryDark500Colors

    val textStyle: TextStyle
        @Composable get() = TalreZoTheme.typography.textSemiBoldL
}
