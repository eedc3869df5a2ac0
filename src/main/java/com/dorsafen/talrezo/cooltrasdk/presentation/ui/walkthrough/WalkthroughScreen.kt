/*
 * Shows the walkthrough flow driven by the view model's state. While initializing it shows a
 * full-screen loader. In the Data state it shows a three-page walkthrough, with either an updating
 * loader or an error snackbar host on top. In the Complete state it hands the result to the
 * caller. Data flows one way: the state flow is collected here, each branch of the when draws its
 * content, and button actions go back to the view model through setComplete.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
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
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.WalkthroughLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error

@Composable
internal fun WalkthroughScreen(
    model: WalkthroughViewModel = hiltViewModel(),
    onComplete: (isTerminate: Boolean?, offers: String?, coordinates: String?, isInvalidDocuments: Boolean?) -> Unit
) {
    // collectAsState makes the screen recompose on each new state emitted by the view model.
    val uiState by model.walkthroughUiState.collectAsState()
    // remember keeps one host across recompositions, so a snackbar that is already showing
    // survives redraws.
    val snackBarState = remember { SnackbarHostState() }

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val genericErrorMessage = stringResource(R.string.snack_bar_error_message)

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // Copying into a local val lets the branches smart-cast, which a delegated property does
        // not allow.
        when (val state = uiState) {
            is WalkthroughUiState.Initializing -> WalkthroughInitialLoadingContent()
            is WalkthroughUiState.Data -> {
                if (state.isError) {
                    // Keyed on the state, so a recomposition with an equal state does not show the
                    // snackbar again, while a new unequal error state restarts the effect and
                    // shows it again.
                    LaunchedEffect(
                        key1 = state
                    ) {
                        // showSnackbar suspends until the snackbar is dismissed or times out, and
                        // the snackbar is removed if the effect is cancelled by a state change.
                        snackBarState.showSnackbar(message = genericErrorMessage, withDismissAction = true)
                    }
                }

                Box(Modifier.fillMaxSize()) {
                    // Complete and skip both call setComplete, so finishing the pages and skipping
                    // them end the same way.
                    WalkthroughLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .systemBarsPadding(),
                        pages = listOf(
                            ImagePainterPage(
                                painter = TalreZoTheme.illustrations.cooltra.exploreScooters,
                                title = stringResource(id = R.string.walkthrough_first_page_title),
                                text = stringResource(id = R.string.walkthrough_first_page_message)
                            ),
                            ImagePainterPage(
                                painter = TalreZoTheme.illustrations.cooltra.selectScooter,
                                title = stringResource(id = R.string.walkthrough_second_page_title),
                                text = stringResource(id = R.string.walkthrough_second_page_message)
                            ),
                            ImagePainterPage(
                                painter = TalreZoTheme.illustrations.cooltra.terminateTrip,
                                title = stringResource(id = R.string.walkthrough_third_page_title),
                                text = stringResource(id = R.string.walkthrough_third_page_message)
                            )
                        ),
                        buttonNextText = stringResource(id = R.string.button_next),
                        buttonCompleteText = stringResource(id = R.string.walkthrough_cooltra_complete_button),
                        buttonSkipText = stringResource(id = R.string.button_skip),
                        onComplete = model::setComplete,
                        onSkip = model::setComplete,
                    )

                    // While updating, the loader covers the layout and the snackbar host is not
                    // drawn.
                    if (state.isUpdating) {
                        WalkthroughUpdatingLoadingContent()
                    } else {
                        CustomSnackBar(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(TalreZoTheme.paddingDimensions.default),
                            hostState = snackBarState,
                            theme = CustomSnackBarTheme.error
                        )
                    }
                }
            }
            is WalkthroughUiState.Complete -> {
                // The Unit key runs the callback once when this branch enters composition, not on
                // every recomposition.
                LaunchedEffect(key1 = Unit) {
                    onComplete(
                        state.isTerminate,
                        state.offers,
                        state.coordinates,
                        state.isInvalidDocuments
                    )
                }
            }
        }
    }
}

@Composable
private fun WalkthroughInitialLoadingContent() {
    // Color.Unspecified and firstLoaderLayerContent make this loader differ from the updating one.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified,
        content = firstLoaderLayerContent
    )
}

@Composable
private fun WalkthroughUpdatingLoadingContent() {
    // Drawn inside the Box over the walkthrough, using LoaderLayer's default color.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        content = secondLoaderLayerContent
    )
}
