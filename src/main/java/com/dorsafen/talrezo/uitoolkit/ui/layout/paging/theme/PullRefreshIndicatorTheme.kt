/*
 * Adds a default SwipeRefreshTheme to the companion, using the theme background and
 * secondaryDark400. It is composable because it reads TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400

val SwipeRefreshTheme.Companion.default: SwipeRefreshTheme
    @Composable
    get() = SwipeRefreshTheme(
        backgroundColor = TalreZoTheme.colorScheme.background,
        contentColor = TalreZoTheme.colorScheme.secondaryDark400
    )
