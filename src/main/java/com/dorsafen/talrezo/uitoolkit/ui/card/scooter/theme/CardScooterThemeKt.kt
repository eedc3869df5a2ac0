/*
 * Scooter card presets that read TalreZoTheme and so can only be used during composition; each
 * read builds a new CardScooterTheme.
 */
@file:JvmName("CardScooterThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.card.scooter.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary300

/**
 * Default for CardScooter.Normal: flat and borderless on the surface color.
 */
val CardScooterTheme.Companion.single
    @Composable get() = CardScooterTheme(
        containerColor = TalreZoTheme.colorScheme.surface,
        border = null,
        elevation = 0.dp
    )

/**
 * Default for CardScooter.Multiple: raised by shadowLevel2, with no border.
 */
val CardScooterTheme.Companion.multiple
    @Composable get() = CardScooterTheme(
        containerColor = TalreZoTheme.colorScheme.surface,
        border = null,
        elevation = TalreZoTheme.elevations.shadowLevel2
    )

/**
 * Same as multiple plus a 1.dp primary300 border; neither entry point uses it as a default.
 */
val CardScooterTheme.Companion.multipleSelected
    @Composable get() = CardScooterTheme(
        containerColor = TalreZoTheme.colorScheme.surface,
        border = BorderStroke(
            width = 1.dp,
            TalreZoTheme.colorScheme.primary300
        ),
        elevation = TalreZoTheme.elevations.shadowLevel2
    )
