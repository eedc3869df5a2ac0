@file:JvmName("TopNavigationBarThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

val TopNavigationBarTheme.Companion.close: TopNavigationBarTheme
    /**
     * Composable because it reads TalreZoTheme, so presets are only available during composition
     * and each read builds a new instance.
     */
    @Composable
    get() = TopNavigationBarTheme(
        navigationIcon = TalreZoTheme.icons.close.size24,
    )

val TopNavigationBarTheme.Companion.back: TopNavigationBarTheme
    @Composable
    get() = TopNavigationBarTheme(
        navigationIcon = TalreZoTheme.icons.chevronLeft.size24,
    )

/**
 * The only preset whose icon is null.
 */
val TopNavigationBarTheme.Companion.noNavigation: TopNavigationBarTheme
    @Composable
    get() = TopNavigationBarTheme(
        navigationIcon = null,
    )
