package com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS

/**
 * Composable getters read TalreZoTheme on each access, so they work only inside composition and
 * follow theme changes.
 */
object DefaultAvailabilityLabelStyles {
    val labelStyle: TextStyle @Composable get() = TalreZoTheme.typography.textRegularS
    val labelColor: Color @Composable get() = TalreZoTheme.colorScheme.secondaryDark100
}
