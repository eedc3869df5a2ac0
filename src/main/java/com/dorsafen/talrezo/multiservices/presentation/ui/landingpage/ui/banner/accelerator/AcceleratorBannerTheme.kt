/*
 * Bundles a banner's background modifier, header theme, text styles and content color, with three
 * presets on the companion. Parking and electric copy the default preset and swap only background
 * and header, so style changes to default reach both.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.multiservices.presentation.extensions.eChargingBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.parkingBannerBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldM
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.echargingOutlinedL
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.parkingOutlinedL
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvOutlinedL

/**
 * Immutable, so variants come from copy rather than mutation.
 */
data class AcceleratorBannerTheme(
    val backgroundModifier: Modifier,
    val headerTheme: HeaderTheme,
    val descriptionStyle: TextStyle,
    val contentColor: Color,
    val itemTitleStyle: TextStyle,
    val itemDescriptionStyle: TextStyle,
) {
    /**
     * This empty companion lets the preset extension properties be called as
     * AcceleratorBannerTheme.default and the like.
     */
    companion object
}

/**
 * The getter is composable because it reads TalreZoTheme during composition; each access builds a
 * new instance, so callers share no object.
 */
val AcceleratorBannerTheme.Companion.default: AcceleratorBannerTheme
    @Composable
    get() = AcceleratorBannerTheme(
        backgroundModifier = Modifier.greenLightBackground(),
        headerTheme = HeaderTheme.vvOutlinedL,
        descriptionStyle = TalreZoTheme.typography.textRegularS,
        contentColor = TalreZoTheme.colorScheme.surfaceTint,
        itemTitleStyle = TalreZoTheme.typography.textSemiBoldM,
        itemDescriptionStyle = TalreZoTheme.typography.textRegularS,
    )

/**
 * Reads default again on each access, then replaces two fields; text styles and content color stay
 * those of default.
 */
val AcceleratorBannerTheme.Companion.parking: AcceleratorBannerTheme
    @Composable
    get() = default.copy(
        backgroundModifier = Modifier.parkingBannerBackground(),
        headerTheme = HeaderTheme.parkingOutlinedL,
    )

val AcceleratorBannerTheme.Companion.electric: AcceleratorBannerTheme
    @Composable
    get() = default.copy(
        backgroundModifier = Modifier.eChargingBannerBackground(),
        headerTheme = HeaderTheme.echargingOutlinedL,
    )
