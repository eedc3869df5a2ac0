@file:JvmName("MarketingBannerThemeKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.multiservices.presentation.extensions.eChargingBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenDarkBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvOutlinedL

val MarketingBannerTheme.Companion.talreZo: MarketingBannerTheme
    /**
     * The getter is composable because its colors come from TalreZoTheme.colorScheme, and each
     * read builds a new theme from the current scheme.
     */
    @Composable
    get() = MarketingBannerTheme(
        backgroundModifier = Modifier.greenDarkBackground(),
        headerTheme = HeaderTheme.vvOutlinedL,
        textColor = TalreZoTheme.colorScheme.surfaceTint,
        iconColor = TalreZoTheme.colorScheme.surfaceTint
    )

/**
 * This differs from talreZo only in its e-charging background.
 */
val MarketingBannerTheme.Companion.electric: MarketingBannerTheme
    @Composable
    get() = MarketingBannerTheme(
        backgroundModifier = Modifier.eChargingBannerBackground(),
        headerTheme = HeaderTheme.vvOutlinedL,
        textColor = TalreZoTheme.colorScheme.surfaceTint,
        iconColor = TalreZoTheme.colorScheme.surfaceTint
    )

/**
 * This holds the same values as talreZo, so a change to one is not applied to the other.
 */
val MarketingBannerTheme.Companion.image: MarketingBannerTheme
    @Composable
    get() = MarketingBannerTheme(
        backgroundModifier = Modifier.greenDarkBackground(),
        headerTheme = HeaderTheme.vvOutlinedL,
        textColor = TalreZoTheme.colorScheme.surfaceTint,
        iconColor = TalreZoTheme.colorScheme.surfaceTint
    )
