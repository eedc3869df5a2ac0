/*
 * Supplies the fixed top bar for this screen as a composable value, showing a localized title with
 * a no-navigation theme and the secondaryDark500 colour set.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.noNavigation

/**
 * Stored as a lambda value so it can be passed directly as slot content; the title is resolved on
 * each composition.
 */
internal val topBarContentLambda: @Composable () -> Unit = {
    TopNavigationBar(
        title = stringResource(R.string.via_verde_estacionar),
        theme = TopNavigationBarTheme.noNavigation,
        colors = TopNavigationBarColors.secondaryDark500Colors
    )
}
