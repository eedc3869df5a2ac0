/*
 * Builds two preset quick-access item themes from the current TalreZoTheme colour scheme; both
 * getters are composable, so they only resolve inside composition.
 */
@file:JvmName("QuickAccessItemThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400

val QuickAccessItemTheme.Companion.sizeS: QuickAccessItemTheme
    @Composable
    get() = QuickAccessItemTheme(
        size = 48.dp,
        iconBackgroundColor = TalreZoTheme.colorScheme.background,
        iconTint = TalreZoTheme.colorScheme.secondaryDark400,
        textColor = TalreZoTheme.colorScheme.secondaryDark400
    )

val QuickAccessItemTheme.Companion.sizeL: QuickAccessItemTheme
    @Composable
    get() = sizeS.copy(
        size = 64.dp
    )
