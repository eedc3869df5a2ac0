/*
 * Shows the parking service activation entry screen. It has a top bar with a close action, a
 * scrollable column of four guideline labels and a bottom bar holding a continue button. User
 * actions leave through two caller-supplied callbacks, and the view model is told of each close or
 * continue click before the callback runs. System back and the close icon follow the same path:
 * log through the view model, then call onCloseScreen. On continue, the view model also supplies
 * the flag passed to onContinue.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.GuidelineLabel
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * The view model defaults to a Hilt-provided instance, so callers only need to supply the two
 * navigation callbacks. onContinue receives the value of shouldPopOnComplete from the view model.
 */
@Composable
internal fun ParkingServiceActivationEntryPointScreen(
    model: ParkingServiceActivationEntryPointViewModel = hiltViewModel(),
    onContinue: (popOnComplete: Boolean) -> Unit,
    onCloseScreen: () -> Unit
) {
    // systemBarsPadding keeps the whole scaffold clear of the system bars. The inner column also
    // applies the scaffold's padding values, so the content sits between the top and bottom bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            BackHandler(onBack = {
                model.logCloseClick()
                onCloseScreen()
            })

            TopNavigationBar(
                title = stringResource(id = R.string.via_verde_estacionar),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = remember(model, onCloseScreen) {
                    {
                        // Logging runs before control leaves through onCloseScreen. The
                        // BackHandler above repeats these two steps, so a change here should be
                        // mirrored there.
                        model.logCloseClick()
                        onCloseScreen()
                    }
                }
            )
        },
        bottomBar = {
            BottomBarContent(
                onClick = remember(model, onContinue) {
                    {
                        // The lambda is remembered against model and onContinue, so it is rebuilt
                        // only when either changes. shouldPopOnComplete is called on each click
                        // rather than during composition, so the flag reflects the view model's
                        // state at that moment.
                        model.logContinueClick()
                        onContinue.invoke(model.shouldPopOnComplete())
                    }
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues = it)
            ) {
                // The guidelines scroll with the column, so long texts stay reachable on small
                // screens.
                Guidelines()
            }
        }
    )
}

@Composable
private fun Guidelines() {
    // Horizontal padding and vertical spacing both use the default padding dimension, so the gaps
    // between labels match the side insets.
    Column(
        modifier = Modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default
        ),
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.Start
    ) {
        // Each label pairs a title resource with a message resource. The four labels appear in
        // fixed order, first to fourth.
        GuidelineLabel(
            title = stringResource(id = R.string.service_activation_entry_point_first_guideline_title),
            description = stringResource(id = R.string.service_activation_entry_point_first_guideline_message)
        )
        GuidelineLabel(
            title = stringResource(id = R.string.service_activation_entry_point_second_guideline_title),
            description = stringResource(id = R.string.service_activation_entry_point_second_guideline_message)
        )
        GuidelineLabel(
            title = stringResource(id = R.string.service_activation_entry_point_third_guideline_title),
            description = stringResource(id = R.string.service_activation_entry_point_third_guideline_message)
        )
        GuidelineLabel(
            title = stringResource(id = R.string.service_activation_entry_point_fourth_guideline_title),
            description = stringResource(id = R.string.service_activation_entry_point_fourth_guideline_message)
        )
    }
}

@Composable
private fun BottomBarContent(onClick: () -> Unit) {
    // A top border separates the bottom bar from the scrolling content. The padding comes after
    // the border, so the border spans the full bar width while the button is inset.
    Box(
        modifier = Modifier
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(all = TalreZoTheme.paddingDimensions.default),
        contentAlignment = Alignment.TopStart,
        content = {
            CustomButton(
                onClick = onClick,
                text = stringResource(id = R.string.button_continue),
                textColor = TalreZoTheme.colorScheme.secondaryDark500,
                theme = ButtonTheme.filledM,
                modifier = Modifier.fillMaxWidth()
            )
        }
    )
}

@Preview
@Composable
private fun ParkingServiceActivationScreenPreview() {
    // TalreZoTheme supplies the dimensions and colours that the children read. The callbacks are
    // empty, so clicks go no further than the view model's logging calls.
    TalreZoTheme {
        ParkingServiceActivationEntryPointScreen(
            onContinue = {},
            onCloseScreen = {}
        )
    }
}
