package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.prevention

import androidx.compose.ui.text.TextStyle

import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme

internal data class PreventionBannerTheme(
    val headerTheme: HeaderTheme,
    val descriptionStyle: TextStyle
) {
    /**
     * An empty companion lets presets such as default be declared as extensions.
     */
    companion object
}
