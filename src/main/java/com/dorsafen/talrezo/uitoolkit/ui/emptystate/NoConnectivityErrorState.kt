/*
 * Shows the shared empty-state layout as a no-connection error. The default title, message and
 * illustration come from resources. The single action button always carries the try-again label
 * and runs the caller's callback.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme

/**
 * Only onClickAction is required. The default theme is errorTheme, which reads TalreZoTheme, so
 * this must run inside a composition that provides it.
 */
@Composable
fun NoConnectivityErrorState(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = ComposableSingletonsNoConnectivityErrorState.noConnectivityErrorIllustration,
    title: String = stringResource(R.string.title_no_connection),
    message: String = stringResource(R.string.message_no_connection),
    onClickAction: () -> Unit,
    theme: EmptyStateTheme = EmptyStateTheme.errorTheme
) {
    // Callers cannot change the button label, because it is built here rather than taken as a
    // parameter.
    EmptyState(
        modifier = modifier,
        illustration = content,
        title = title,
        message = message,
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.label_try_again),
            onClick = onClickAction
        ),
        theme = theme
    )
}
