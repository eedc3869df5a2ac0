/*
 * Shows the first-run walkthrough and hands control back to the caller once the view model reports
 * the walkthrough as recorded. The screen collects the view model's state flow. While the state is
 * Pager, it builds five illustrated pages and passes them to WalkthroughLayout, whose completion
 * callback is the view model's onComplete rather than the caller's. The view model then saves
 * completion and switches the state to Complete, and only then does this screen invoke the
 * caller's onComplete. So the caller learns of completion through a state change, never directly
 * from the layout.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.uitoolkit.R as UitoolkitR
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.WalkthroughLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageVectorPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.Page
import com.dorsafen.talrezo.multiservices.presentation.R
import timber.log.Timber

/**
 * The model parameter defaults to a Hilt-provided instance, so callers usually pass only
 * onComplete, though they can supply their own view model.
 */
@Composable
internal fun InitialWalkthroughScreen(
    model: InitialWalkthroughViewModel = hiltViewModel(),
    onComplete: () -> Unit,
) {
    // Recomposes this function whenever the flow emits a new value; the first value read is the
    // flow's current one, which is Pager for a freshly created view model.
    val state by model.initialWalkthroughUiStateFlow.collectAsState<InitialWalkthroughUiState>()

    // Runs on every recomposition, not only on state changes, so the same state can be logged more
    // than once.
    Timber.tag(SCREEN_TAG).d("New state: $state")

    // The Complete branch draws nothing, so the screen is blank from the moment the state changes
    // until the caller reacts to onComplete.
    when (state) {
        // Called from an effect, so it runs once when this branch enters composition and not on
        // each recomposition while the state stays Complete.
        InitialWalkthroughUiState.Complete -> {
            // With the constant key Unit, the effect is never restarted by recomposition; it would
            // run again only if the state left Complete and later returned to it.
            LaunchedEffect(Unit) {
                onComplete()
            }
        }
        // The walkthrough stays in this branch for its whole lifetime, until a successful save in
        // the view model switches the state.
        InitialWalkthroughUiState.Pager -> {
            // The pages are built inside composition because painterResource, vectorResource and
            // stringResource are composable calls, and they are rebuilt on each recomposition of
            // this branch. List order is display order. All five pages share the same title and
            // differ only in image, headerTitle and text. The last page uses an ImageVector
            // instead of a painter, so it is wrapped in ImageVectorPage.
            val pages =
                listOf<Page>(
                    ImagePainterPage(
                        painter =
                            painterResource(
                                id =
                                    UitoolkitR.drawable
                                        .illustration_digital_services_app,
                            ),
                        title =
                            stringResource(
                                id = R.string.walkthrough_landing_page_title,
                            ),
                        headerTitle =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_you_can_now_park_with_app_title,
                            ),
                        text =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_you_can_now_park_with_app_message,
                            ),
                    ),
                    ImagePainterPage(
                        painter =
                            painterResource(
                                id = UitoolkitR.drawable.illustration_landing_page,
                            ),
                        title =
                            stringResource(
                                id = R.string.walkthrough_landing_page_title,
                            ),
                        headerTitle =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_access_in_one_click_title,
                            ),
                        text =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_access_in_one_click_message,
                            ),
                    ),
                    ImagePainterPage(
                        painter =
                            painterResource(
                                id = UitoolkitR.drawable.illustration_services_map,
                            ),
                        title =
                            stringResource(
                                id = R.string.walkthrough_landing_page_title,
                            ),
                        headerTitle =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_check_services_near_you_title,
                            ),
                        text =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_check_services_near_you_message,
                            ),
                    ),
                    ImagePainterPage(
                        painter =
                            painterResource(
                                id = UitoolkitR.drawable.illustration_manage_your_account,
                            ),
                        title =
                            stringResource(
                                id = R.string.walkthrough_landing_page_title,
                            ),
                        headerTitle =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_manage_account_title,
                            ),
                        text =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_manage_account_message,
                            ),
                    ),
                    ImageVectorPage(
                        imageVector =
                            ImageVector.vectorResource(
                                id = UitoolkitR.drawable.illustration_benefits,
                            ),
                        title =
                            stringResource(
                                id = R.string.walkthrough_landing_page_title,
                            ),
                        headerTitle =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_benefits_title,
                            ),
                        text =
                            stringResource(
                                id =
                                    R.string
                                        .walkthrough_landing_benefits_message,
                            ),
                    ),
                )
            // The onComplete passed here is model::onComplete, not the screen's own parameter, so
            // the completion action only starts the save, and navigation waits for the state to
            // become Complete. If the save fails, the layout keeps showing.
            WalkthroughLayout(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                pages = pages,
                buttonNextText = stringResource(R.string.button_next),
                buttonCompleteText =
                    stringResource(R.string.walkthrough_landing_page_get_start),
                buttonSkipText = stringResource(R.string.button_skip),
                onComplete = model::onComplete,
            )
        }
    }
}

/**
 * This tag is used only for the state log above, and its text differs from the composable's name.
 */
private const val SCREEN_TAG = "LandingPageWalkthroughScreen"
