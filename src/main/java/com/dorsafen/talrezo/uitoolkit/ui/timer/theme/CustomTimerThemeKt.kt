/*
 * Builds the default timer theme by copying each value from DefaultTimerStyle. Because the getter
 * is Composable, it can only be read during composition.
 */
@file:JvmName("CustomTimerThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.timer.theme

import androidx.compose.runtime.Composable

val CustomTimerTheme.Companion.defaultStyle
    @Composable
    get() = CustomTimerTheme(
        size = DefaultTimerStyle.size,
        outerLayerColor = DefaultTimerStyle.outerLayerColor,
        outerLayerWidth = DefaultTimerStyle.outerLayerWidth,
        progressBarWidth = DefaultTimerStyle.progressBarWidth,
        progressBarColor = DefaultTimerStyle.progressBarColor,
        progressColor = DefaultTimerStyle.progressColor,
        contentBackground = DefaultTimerStyle.contentBackground
    )
