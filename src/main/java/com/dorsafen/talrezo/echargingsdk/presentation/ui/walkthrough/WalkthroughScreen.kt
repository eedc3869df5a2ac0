/*
 * Renders the walkthrough flow by switching on the view model's UI state. While initializing it
 * shows a full-screen loader; once data arrives it shows a five-page pager; when the state becomes
 * complete it hands off once to the caller. The pager's complete and skip buttons both call the
 * view model's setComplete. Errors appear as a dismissible snackbar whose host state lives in this
 * composable, and an updating flag draws a second loader over the pager.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.R as ToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.WalkthroughLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error

/**
 * Callers usually supply only onComplete; the view model defaults to a Hilt instance from the
 * nearest ViewModelStoreOwner, and previews or tests can pass their own.
 */
@Composable
internal fun WalkthroughScreen(
    viewModel: WalkthroughViewModel = hiltViewModel(),
    onComplete: (coordinates: String?, featureCode: String?) -> Unit
) {
    // Collecting here recomposes the screen on every new state the view model emits.
    val uiState by viewModel.walkthroughUiState.collectAsState()
    // Remembered so the snackbar queue survives recomposition. The error effect pushes messages
    // into it and the CustomSnackBar host displays them.
    val snackBarState = remember { SnackbarHostState() }
    // Resolved during composition because stringResource cannot be called inside the
    // LaunchedEffect coroutine below.
    val genericErrorMessage = stringResource(R.string.generic_snack_bar_error_message)

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // Copied into a local val so the smart casts in each branch work on the delegated state
        // property.
        when (val immutableState = uiState) {
            is WalkthroughUiState.Initializing -> {
                WalkthroughInitialLoadingContent()
            }

            is WalkthroughUiState.Data -> {
                if (immutableState.isError) {
                    // Keyed on the state, so the message is shown once per distinct error state
                    // rather than on every recomposition. showSnackbar suspends until the message
                    // is dismissed or its duration ends.
                    LaunchedEffect(immutableState) {
                        snackBarState.showSnackbar(
                            message = genericErrorMessage,
                            withDismissAction = true
                        )
                    }
                }

                // The TopStart alignment applies to the pager; the snackbar sets its own
                // BottomCenter alignment.
                Box(
                    modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
                ) {
                    // Skip and complete share the same handler, so skipping ends the walkthrough
                    // exactly as finishing the last page does.
                    WalkthroughLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .systemBarsPadding(),
                        pages = listOf(
                            ImagePainterPage(
                                painter = painterResource(ToolkitR.drawable.illustration_electric_start),
                                title = stringResource(R.string.walkthrough_first_page),
                            ), ImagePainterPage(
                                painter = painterResource(ToolkitR.drawable.illustration_electric_connect_vehicle),
                                title = stringResource(R.string.walkthrough_second_page),
                            ), ImagePainterPage(
                                painter = painterResource(ToolkitR.drawable.illustration_electric_active_service),
                                title = stringResource(R.string.walkthrough_third_page),
                            ), ImagePainterPage(
                                painter = painterResource(ToolkitR.drawable.illustration_electric_history),
                                title = stringResource(R.string.walkthrough_fourth_page),
                            ), ImagePainterPage(
                                painter = painterResource(ToolkitR.drawable.illustration_permission_notifications),
                                title = stringResource(R.string.walkthrough_fifth_page),
                            )
                        ),
                        buttonNextText = stringResource(R.string.button_next),
                        buttonCompleteText = stringResource(R.string.walkthrough_complete_button),
                        buttonSkipText = stringResource(R.string.button_skip),
                        onComplete = viewModel::setComplete,
                        onSkip = viewModel::setComplete
                    )
                    // While updating, the loader takes the snackbar host's place, so queued
                    // messages are not displayed until updating ends.
                    if (immutableState.isUpdating) {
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
                // Keyed on Unit, so onComplete runs once while this branch stays in composition,
                // not on each recomposition. This branch draws no UI of its own.
                LaunchedEffect(Unit) {
                    onComplete(
                        immutableState.coordinates,
                        immutableState.feature,
                    )
                }
            }
        }
    }
}

/**
 * Unlike the updating loader, this one passes Color.Unspecified as its color.
 */
@Composable
private fun WalkthroughInitialLoadingContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified,
        content = initializingLoaderContent,
    )
}

/**
 * Leaves the color at LoaderLayer's default, since this loader is drawn on top of the pager.
 */
@Composable
private fun WalkthroughUpdatingLoadingContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        content = updatingLoaderContent,
    )
}
