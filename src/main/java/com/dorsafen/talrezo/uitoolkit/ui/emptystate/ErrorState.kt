/*
 * Two ErrorState overloads forward their arguments to EmptyState, renaming subtitle to message and
 * configuration to buttonConfiguration, with the theme defaulting to EmptyStateTheme.errorTheme.
 * The first overload accepts any composable slot as the illustration, empty by default. The second
 * wraps an ImageVector and an optional ColorFilter in DefaultErrorIllustration.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme

@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    title: String? = null,
    subtitle: String? = null,
    configuration: ButtonConfiguration? = null,
    theme: EmptyStateTheme = EmptyStateTheme.errorTheme
) {
    EmptyState(
        modifier = modifier,
        illustration = content,
        title = title,
        message = subtitle,
        buttonConfiguration = configuration,
        theme = theme
    )
}

@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    filter: ColorFilter? = null,
    title: String? = null,
    subtitle: String? = null,
    configuration: ButtonConfiguration? = null,
    theme: EmptyStateTheme = EmptyStateTheme.errorTheme
) {
    // The lambda captures imageVector and filter, so EmptyState controls where and when the
    // illustration is drawn. A null filter leaves the vector in its own colours.
    EmptyState(
        modifier = modifier,
        illustration = {
            DefaultErrorIllustration(
                imageVector = imageVector,
                filter = filter
            )
        },
        title = title,
        message = subtitle,
        buttonConfiguration = configuration,
        theme = theme
    )
}
