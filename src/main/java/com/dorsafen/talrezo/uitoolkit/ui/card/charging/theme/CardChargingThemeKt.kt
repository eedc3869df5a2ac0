/*
 * Defines three CardChargingTheme presets as composable companion properties, so they can only be
 * read during composition and each read builds a new instance from the current TalreZoTheme. The
 * enabled presets share the surface container color, while the disabled one changes the container,
 * both text colors and the elevation.
 */
@file:JvmName("CardChargingThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200

/**
 * Flat enabled style whose unit text is darker than its description text (secondaryDark300 against
 * secondaryDark100).
 */
val CardChargingTheme.Companion.simplifiedCardStateThemeEnabled: CardChargingTheme
    @Composable get() = CardChargingTheme(
        containerColor = TalreZoTheme.colorScheme.surface,
        unitTextColor = TalreZoTheme.colorScheme.secondaryDark300,
        descriptionTextColor = TalreZoTheme.colorScheme.secondaryDark100,
        elevation = 0.dp
    )

/**
 * Raised by shadowLevel2, with unit and description text both in secondaryDark400.
 */
val CardChargingTheme.Companion.fullCardStateThemeEnabled: CardChargingTheme
    @Composable get() = CardChargingTheme(
        containerColor = TalreZoTheme.colorScheme.surface,
        unitTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        descriptionTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        elevation = TalreZoTheme.elevations.shadowLevel2,
    )

/**
 * Flat, with the light secondary container and both texts muted to secondaryDark100.
 */
val CardChargingTheme.Companion.fullCardStateThemeDisabled: CardChargingTheme
    @Composable get() = CardChargingTheme(
        containerColor = TalreZoTheme.colorScheme.secondaryLight200,
        unitTextColor = TalreZoTheme.colorScheme.secondaryDark100,
        descriptionTextColor = TalreZoTheme.colorScheme.secondaryDark100,
        elevation = 0.dp,
    )
