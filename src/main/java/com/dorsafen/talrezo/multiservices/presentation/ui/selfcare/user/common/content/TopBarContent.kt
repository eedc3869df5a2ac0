/*
 * Wraps the toolkit's TopNavigationBar for the selfcare user screens. Title, theme and the
 * navigation click callback are passed through unchanged.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme

@Composable
fun TopBarContent(
    modifier: Modifier = Modifier,
    title: String,
    theme: TopNavigationBarTheme,
    onNavigationIconClicked: () -> Unit,
) {
    // The green background is chained after the caller's modifier, so padding the caller sets lies
    // outside the painted area.
    TopNavigationBar(
        modifier = modifier
            .greenLightBackground(),
        title = title,
        theme = theme,
        onNavigationIconClicked = onNavigationIconClicked
    )
}
