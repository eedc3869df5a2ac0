/*
 * Supplies preset page indicator themes as companion extensions. surface and onSurface start from
 * default and replace only the two colors, so every preset keeps the same sizes and spacing. Each
 * getter is composable, so presets can only be read during composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.indicator.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500

/**
 * The selected indicator is 20dp wide by 8dp high, the unselected one is 8dp square, and they sit
 * 8dp apart.
 */
val PageIndicatorTheme.Companion.default: PageIndicatorTheme
    /**
     * Composable because it reads TalreZoTheme colors, so it can only be read inside composition.
     */
    @Composable
    get() =
        PageIndicatorTheme(
            // Page indicator theme
            selectedPageIndicatorColor = TalreZoTheme.colorScheme.primary300,
            selectedPageIndicatorWidth = 20.dp,
            selectedPageIndicatorHeight = 8.dp,
            unSelectedPageIndicatorColor = TalreZoTheme.colorScheme.secondaryLight500,
            unSelectedPageIndicatorWidth = 8.dp,
            unSelectedPageIndicatorHeight = 8.dp,
            spacingBetweenIndicators = 8.dp,
        )

/**
 * Selected uses the full surface color, and unselected uses that same color at half alpha, so it
 * reads as dimmer.
 */
val PageIndicatorTheme.Companion.surface: PageIndicatorTheme
    @Composable
    get() =
        default.copy(
            selectedPageIndicatorColor = TalreZoTheme.colorScheme.surface,
            unSelectedPageIndicatorColor =
                TalreZoTheme.colorScheme.surface
                    .copy(
                        alpha = 0.5f,
                    ),
        )

/**
 * Mirrors surface but uses onSurface: full color when selected, 0.5 alpha otherwise.
 */
val PageIndicatorTheme.Companion.onSurface: PageIndicatorTheme
    @Composable
    get() =
        default.copy(
            selectedPageIndicatorColor = TalreZoTheme.colorScheme.onSurface,
            unSelectedPageIndicatorColor =
                TalreZoTheme.colorScheme.onSurface
                    .copy(
                        alpha = 0.5f,
                    ),
        )
