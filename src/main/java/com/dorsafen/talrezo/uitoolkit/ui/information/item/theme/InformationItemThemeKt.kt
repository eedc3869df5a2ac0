/*
 * Provides size presets for InformationItemTheme as Composable companion extensions. sizeM builds
 * the full theme from DefaultInformationItemStyles, with titleMedium value text, END label
 * placement and iconColor left null. sizeS and sizeXS copy sizeM and swap only the value text
 * style, so any change to sizeM carries over to both. JvmName fixes the Java-facing class name for
 * these top-level properties.
 */
@file:JvmName("InformationItemThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.information.item.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.information.item.DefaultInformationItemStyles

/**
 * Getter is Composable because it reads TalreZoTheme typography, and builds a new theme on each
 * access.
 */
@get:Composable
val InformationItemTheme.Companion.sizeM: InformationItemTheme
    get() = InformationItemTheme(
        titleColor = DefaultInformationItemStyles.defaultTitleColor,
        titleTextStyle = DefaultInformationItemStyles.defaultTitleTextStyle,
        valueColor = DefaultInformationItemStyles.defaultValueColor,
        valueTextStyle = TalreZoTheme.typography.titleMedium,
        additionalValueColor = DefaultInformationItemStyles.defaultAdditionalValueColor,
        additionalValueTextStyle = DefaultInformationItemStyles.defaultAdditionalValueTextStyle,
        labelPosition = InformationItemLabelPosition.END,
    )

/**
 * Reading sizeM builds a full medium theme first, then copy replaces only valueTextStyle with
 * titleSmall, so END label placement and all colors stay identical.
 */
@get:Composable
val InformationItemTheme.Companion.sizeS: InformationItemTheme
    get() = sizeM.copy(
        valueTextStyle = TalreZoTheme.typography.titleSmall,
    )

/**
 * Same pattern as sizeS but with titleExtraSmall, which is imported separately from the theme
 * package; it must also be read inside composition.
 */
@get:Composable
val InformationItemTheme.Companion.sizeXS: InformationItemTheme
    get() = sizeM.copy(
        valueTextStyle = TalreZoTheme.typography.titleExtraSmall,
    )
