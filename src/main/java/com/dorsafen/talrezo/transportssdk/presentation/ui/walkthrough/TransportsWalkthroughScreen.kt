/*
 * Draws the transports walkthrough from the view model's UI state and tells the caller when it is
 * done. While initializing it shows a full-screen loader. With data it shows a three-page
 * walkthrough whose finish button calls the view model, adds a loader while updating, and shows an
 * error snackbar when the state has an error. A local completion flag is set from the current
 * state on each composition and keys a final effect, which calls onComplete when the flag becomes
 * true.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.WalkthroughLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageVectorPage
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error

// Content of a LoaderLayer: a single 64 size loader.
internal val TransportsWalkthroughInitialLoaderContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}

// Content of a LoaderLayer: a single 64 size loader.
internal val TransportsWalkthroughUpdatingLoaderContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}

@Composable
fun TransportsWalkthroughScreen(
    model: TransportsWalkthroughViewModel = hiltViewModel(),
    onComplete: () -> Unit
) {
    // Each new value from the view model's state flow recomposes this screen.
    val state by model.transportsWalkthroughUiState.collectAsState()
    // Neither remembered nor state: it restarts at false on every composition, so only the current
    // state's branch decides it.
    var isComplete = false

    // Remembered so the same host, with any snackbar it is showing, survives recomposition.
    val snackBarState = remember { SnackbarHostState() }
    // Read here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val genericErrorMessage = stringResource(R.string.generic_snack_bar_error_message)

    // Copying the delegated state into a local val allows the smart casts in the branches below.
    when (val uiState = state) {
        is TransportsWalkthroughUiState.Initializing -> {
            WalkthroughInitialLoadingContent()
        }

        is TransportsWalkthroughUiState.Data -> {
            isComplete = uiState.isComplete

            if (uiState.isError) {
                // Keyed on uiState, so the snackbar is launched again only when a new state value
                // arrives, not on every recomposition with the same state.
                LaunchedEffect(uiState) {
                    snackBarState.showSnackbar(
                        message = genericErrorMessage,
                        withDismissAction = true
                    )
                }
            }

            // Children stack in declaration order: walkthrough first, then loader, then snackbar
            // on top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
            ) {
                // Finishing only informs the view model; the caller hears of it through the
                // resulting state, not from this callback.
                WalkthroughLayout(
                    modifier = Modifier.fillMaxSize(),
                    pages = listOf(
                        ImageVectorPage(
                            imageVector = TalreZoTheme.illustrations.tip.walkthroughOne,
                            title = stringResource(R.string.transports_walkthrough_first_page_title),
                            description = stringResource(R.string.transports_walkthrough_first_page_description),
                        ),
                        ImageVectorPage(
                            imageVector = TalreZoTheme.illustrations.tip.walkthroughTwo,
                            title = stringResource(R.string.transports_walkthrough_second_page_title),
                            description = stringResource(R.string.transports_walkthrough_second_page_description),
                        ),
                        ImageVectorPage(
                            imageVector = TalreZoTheme.illustrations.tip.walkthroughThree,
                            title = stringResource(R.string.transports_walkthrough_third_page_title),
                            description = stringResource(R.string.transports_walkthrough_third_page_description),
                        )
                    ),
                    buttonSkipText = stringResource(R.string.button_skip),
                    buttonNextText = stringResource(R.string.button_next),
                    buttonCompleteText = stringResource(R.string.transports_walkthrough_get_start),
                    onComplete = model::setComplete
                )

                // Drawn over the walkthrough while the view model is updating.
                if (uiState.isUpdating) {
                    WalkthroughUpdatingLoadingContent()
                }

                // Last child, so it sits above the loader, pinned to the bottom centre.
                CustomSnackBar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(TalreZoTheme.paddingDimensions.default),
                    hostState = snackBarState,
                    theme = CustomSnackBarTheme.error
                )
            }
        }

        // Draws nothing; it only raises the flag for the effect below.
        TransportsWalkthroughUiState.Complete -> {
            isComplete = true
        }
    }

    // Notify the caller once the walkthrough has been finished
    LaunchedEffect(isComplete) {
        // The effect restarts whenever the flag changes, and a false key does nothing.
        if (isComplete) {
            onComplete()
        }
    }
}

/**
 * Gives the layer an unspecified color, unlike the updating loader, which keeps LoaderLayer's
 * default.
 */
@Composable
private fun WalkthroughInitialLoadingContent() {
    LoaderLayer(
        modifier = Modifier
            .fillMaxSize(),
        color = Color.Unspecified,
        content = TransportsWalkthroughInitialLoaderContent
    )
}

@Composable
private fun WalkthroughUpdatingLoadingContent() {
    // No color is passed, so LoaderLayer's default applies while it covers the walkthrough.
    LoaderLayer(
        modifier = Modifier
            .fillMaxSize(),
        content = TransportsWalkthroughUpdatingLoaderContent
    )
}
