/*
 * Defines two composable presets of InformationAddressTheme on its companion, built from
 * TalreZoTheme and DefaultInformationAddressStyles. Both presets share the complement style,
 * complement color and default padding. sizeS uses a regular S label in secondary dark 100 with no
 * icon. sizeM uses the default address style with the pinMap icon at size24. JvmName fixes the
 * Java facade class name for these extension getters.
 */
@file:JvmName("InformationAddressThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.information.address.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.ui.information.address.DefaultInformationAddressStyles

/**
 * Unlike sizeM, the address style and color here come straight from TalreZoTheme rather than
 * DefaultInformationAddressStyles.
 */
val InformationAddressTheme.Companion.sizeS: InformationAddressTheme
    /**
     * Getter is composable because it reads TalreZoTheme; a new theme object is built on every
     * access, so use it only inside composition.
     */
    @Composable
    get() = InformationAddressTheme(
        addressStyle = TalreZoTheme.typography.getComponentLabelRegularS(),
        addressColor = TalreZoTheme.colorScheme.getSecondaryDark100(),
        addressComplementStyle = DefaultInformationAddressStyles.defaultAddressComplementStyle,
        addressComplementColor = DefaultInformationAddressStyles.defaultAddressComplementColor,
        contentPadding = PaddingValues(TalreZoTheme.paddingDimensions.default),
        icon = null
    )

val InformationAddressTheme.Companion.sizeM: InformationAddressTheme
    /**
     * iconColor stays null, so this preset sets no icon tint of its own.
     */
    @Composable
    get() = InformationAddressTheme(
        addressStyle = DefaultInformationAddressStyles.defaultAddressStyle,
        addressColor = DefaultInformationAddressStyles.defaultAddressColor,
        addressComplementStyle = DefaultInformationAddressStyles.defaultAddressComplementStyle,
        addressComplementColor = DefaultInformationAddressStyles.defaultAddressComplementColor,
        contentPadding = PaddingValues(TalreZoTheme.paddingDimensions.default),
        icon = TalreZoTheme.icons.pinMap.size24,
        iconColor = null
    )
