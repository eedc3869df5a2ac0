/*
 * Maps availability levels to marker colors as composable extension properties on the
 * AvailabilityTheme companion. Each getter looks up a content 200 color from the current
 * TalreZoTheme color scheme and wraps it in a new AvailabilityTheme. Callers therefore pick a
 * color only by naming a level, and the result follows whatever scheme the surrounding theme
 * provides.
 */
@file:JvmName("AvailabilityThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color

/**
 * Composable getter that reads the current TalreZoTheme color scheme, so it works only inside
 * composition and builds a new instance on every read.
 */
val AvailabilityTheme.Companion.high
    @Composable
    get() = AvailabilityTheme(
        color = TalreZoTheme.colorScheme.getContentGreen200Color()
    )

/**
 * Medium and low continue the scale from green through yellow to red as the level drops.
 */
val AvailabilityTheme.Companion.medium
    @Composable
    get() = AvailabilityTheme(
        color = TalreZoTheme.colorScheme.getContentYellow200Color()
    )

val AvailabilityTheme.Companion.low
    @Composable
    get() = AvailabilityTheme(
        color = TalreZoTheme.colorScheme.getContentRed200Color()
    )

val AvailabilityTheme.Companion.noInformation
    @Composable
    get() = AvailabilityTheme(
        color = TalreZoTheme.colorScheme.getContentGray200Color()
    )

/**
 * Resolves to the same gray as noInformation, so the two levels look identical and their
 * AvailabilityTheme values compare equal.
 */
val AvailabilityTheme.Companion.futureInstalment
    @Composable
    get() = AvailabilityTheme(
        color = TalreZoTheme.colorScheme.getContentGray200Color()
    )
