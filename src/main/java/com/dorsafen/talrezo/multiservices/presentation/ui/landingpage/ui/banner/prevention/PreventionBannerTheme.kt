/*
 * Groups the two styles the prevention banner swaps by screen height and gives a default built
 * from the large prevention header.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.prevention

import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.preventionFilledL

data class PreventionBannerTheme(
    val headerTheme: HeaderTheme,
    val descriptionStyle: TextStyle
) {
    companion object
}

val PreventionBannerTheme.Companion.default @Composable get() = PreventionBannerTheme(
    HeaderTheme.preventionFilledL,
    TalreZoTheme.typography.textRegularS
)
