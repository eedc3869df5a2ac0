package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme

data class MarketingBannerTheme(
    val backgroundModifier: Modifier,
    val headerTheme: HeaderTheme,
    val textColor: Color,
    val iconColor: Color
) {
    /**
     * The empty companion lets presets such as talreZo be declared as extension properties.
     */
    companion object
}
