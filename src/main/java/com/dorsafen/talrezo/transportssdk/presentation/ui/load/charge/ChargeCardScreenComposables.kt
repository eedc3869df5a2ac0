/*
 * Provides the composables for the charge-card screen: two loaders that each draw a size-64
 * Loader, and a top bar whose title comes from a string resource. The loaders are BoxScope
 * extensions, so they can only be called from inside a Box.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.noNavigation

@Composable
fun BoxScope.ChargeCardLoader() {
    Loader(
        loaderSize = LoaderSize.SIZE_64
    )
}

/**
 * Draws exactly what ChargeCardLoader draws, with the same size-64 Loader.
 */
@Composable
fun BoxScope.ChargeCardLoaderAlt() {
    Loader(
        loaderSize = LoaderSize.SIZE_64
    )
}

@Composable
fun ChargeCardTopBar() {
    // The navigation click handler is empty, which matches the noNavigation theme passed alongside
    // it.
    TopNavigationBar(
        title = stringResource(R.string.transports_andante_screen_title),
        theme = TopNavigationBarTheme.noNavigation,
        onNavigationIconClicked = {},
        colors = TopNavigationBarColors.secondaryDark500Colors
    )
}
