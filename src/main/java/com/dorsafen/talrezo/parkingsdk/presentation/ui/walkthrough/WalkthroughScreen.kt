/*
 * Shows the onboarding walkthrough by watching the view model's UI state and switching between a
 * full-screen loader, the paged walkthrough, and a one-time hand-off to the caller. In the data
 * state it builds five fixed pages, with a parking helper page put first when the state asks for
 * it. Skipping and finishing both call setComplete with that same flag. While an update runs, a
 * loader covers the pages and the snackbar host is left out; otherwise an error state shows a
 * generic snackbar. Once the state turns Complete, the route and map values it holds go to
 * onComplete.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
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
import com.dorsafen.commons.core.kotlin.common.NTuple7
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.WalkthroughLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error

/**
 * onComplete gets the route path, location id and on-street id, then a seven-value tuple holding
 * latitude, longitude, zoom, clear-filter flag, passes flag, zone name and transaction id in that
 * order, so callers must read tuple positions in that same order.
 */
@Composable
internal fun WalkthroughScreen(
    viewModel: WalkthroughViewModel = hiltViewModel(),
    onComplete: (
        String?,
        String?,
        Long?,
        NTuple7<Float?, Float?, Float?, Boolean?, Boolean?, String?, Long?>
    ) -> Unit
) {
    // collectAsState recomposes the screen for each new state the view model emits.
    val uiState by viewModel.walkthroughUiState.collectAsState()
    // remember keeps one host across recompositions, so a snackbar queued by the error effect is
    // still there when the host draws it.
    val snackBarState = remember { SnackbarHostState() }
    // This is resolved here, in composable scope, because stringResource can't be called inside
    // the LaunchedEffect coroutine.
    val genericErrorMessage = stringResource(id = R.string.generic_snack_bar_error_message)

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // Binding uiState to a local val lets the smart cast to each state subtype hold inside its
        // branch.
        when (val state = uiState) {
            is WalkthroughUiState.Initializing -> {
                WalkthroughInitialLoadingContent()
            }

            is WalkthroughUiState.Data -> {
                if (state.isError) {
                    // Keyed on state, the effect restarts only when a state unequal to the
                    // previous one arrives, so a plain recomposition with the same error state
                    // does not show the snackbar again.
                    LaunchedEffect(state) {
                        // withDismissAction adds a close button, so the user can dismiss the error
                        // before it times out.
                        snackBarState.showSnackbar(message = genericErrorMessage, withDismissAction = true)
                    }
                }

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // There are five pages, or six with the helper page; for example, with the
                    // helper flag true the helper page is at index 0 and the timer page moves to
                    // index 1.
                    WalkthroughLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .systemBarsPadding(),
                        pages = buildList {
                            // The parking helper page goes first, only when requested
                            if (state.shouldDisplayParkingHelperWalkthrough) {
                                // The helper illustration comes from the theme's illustrations,
                                // not from a drawable resource like the other pages.
                                add(
                                    ImagePainterPage(
                                        painter = TalreZoTheme.illustrations.parking.parkingHelper,
                                        title = stringResource(id = R.string.walkthrough_page_one_ph_title),
                                    )
                                )
                            }
                            addAll(
                                listOf(
                                    ImagePainterPage(
                                        painter = painterResource(id = UiToolkitR.drawable.illustration_timer_selection),
                                        title = stringResource(id = R.string.walkthrough_page_one_title),
                                    ),
                                    ImagePainterPage(
                                        painter = painterResource(id = UiToolkitR.drawable.illustration_vehicle_plates),
                                        title = stringResource(id = R.string.walkthrough_page_two_title),
                                    ),
                                    ImagePainterPage(
                                        painter = painterResource(id = UiToolkitR.drawable.illustration_parking_configuration),
                                        title = stringResource(id = R.string.walkthrough_page_three_title),
                                    ),
                                    ImagePainterPage(
                                        painter = painterResource(id = UiToolkitR.drawable.illustration_permission_notifications),
                                        title = stringResource(id = R.string.walkthrough_page_four_title),
                                    ),
                                    ImagePainterPage(
                                        painter = painterResource(id = UiToolkitR.drawable.illustration_parking_location),
                                        title = stringResource(id = R.string.walkthrough_page_five_title),
                                    )
                                )
                            )
                        },
                        buttonNextText = stringResource(id = R.string.button_next),
                        buttonCompleteText = stringResource(id = R.string.button_start_using),
                        buttonSkipText = stringResource(id = R.string.button_skip),
                        onSkip = {
                            viewModel.setComplete(state.shouldDisplayParkingHelperWalkthrough)
                        },
                        // Finishing the last page completes the walkthrough as skipping does.
                        onComplete = {
                            viewModel.setComplete(state.shouldDisplayParkingHelperWalkthrough)
                        },
                    )

                    // While isUpdating is true the snackbar host is not composed, so an error
                    // snackbar queued during an update waits in the host state until the update
                    // ends.
                    if (state.isUpdating) {
                        WalkthroughUpdatingLoadingContent()
                    } else {
                        // It is composed after the walkthrough, so it draws on top of it, pinned
                        // to the bottom centre by its own alignment rather than the Box's
                        // TopStart.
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
                // Keyed on Unit, the callback fires once each time this branch is entered;
                // recomposing while still Complete does not call it again.
                LaunchedEffect(Unit) {
                    onComplete(
                        state.routePath,
                        state.locationId,
                        state.onStreetId,
                        NTuple7(
                            state.latitude,
                            state.longitude,
                            state.zoom,
                            state.clearParkingHelperFilterOnClose,
                            state.hasPassesAvailable,
                            state.zoneName,
                            state.transactionId
                        )
                    )
                }
            }
        }
    }
}

/**
 * Passing Color.Unspecified gives this first-load loader a different colour from the updating
 * loader below, which keeps LoaderLayer's default colour.
 */
@Composable
private fun WalkthroughInitialLoadingContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Drawn over the walkthrough pages while an update is in progress, using LoaderLayer's default
 * colour.
 */
@Composable
private fun WalkthroughUpdatingLoadingContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator()
    }
}
