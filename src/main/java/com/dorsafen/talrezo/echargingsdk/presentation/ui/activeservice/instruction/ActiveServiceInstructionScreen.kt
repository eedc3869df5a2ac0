/*
 * Shows the active-service instruction screen from the view model's state flow. Each state maps
 * either to a fixed instruction model or to a completion callback. The main composable collects
 * the state, wraps it in a scaffold with a close-only top bar and picks what to show. The private
 * content composable lays out a header and an illustration from a ChargingStatusModel. Finalize
 * and CarDisconnect show content, Complete passes the activity step id to the caller, and Error
 * leaves the body empty.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.state.InstructionsStatusUIState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.status.ChargingStatusModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.status.chargingStatusDisconnectCar
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.status.chargingStatusFinalize
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.echargingFilledL
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import timber.log.Timber

/**
 * Tag used for every log line this screen writes through Timber.
 */
private const val SCREEN_TAG = "ActiveServiceInstructionScreen"

/**
 * Defaults to a Hilt-provided view model, so callers usually pass only the two callbacks.
 * onComplete receives the activity step id from the Complete state, and onClose is wired to the
 * top bar's navigation icon.
 */
@Composable
internal fun ActiveServiceInstructionScreen(
    model: ActiveServiceInstructionViewModel = hiltViewModel(),
    onComplete: (String) -> Unit,
    onClose: () -> Unit,
) {
    // Collecting as state makes each new emission trigger recomposition, so the log line below
    // runs on every recomposition, not only when the state changes.
    val instructionsUiState by model.instructionsUIState.collectAsState()
    Timber.tag(SCREEN_TAG).d("New State: $instructionsUiState")

    // Only the scaffold's top and bottom padding are applied below, plus navigation bar insets;
    // horizontal spacing is left to the content's own margins.
    Scaffold(
        topBar = {
            TopNavigationBar(
                title = "",
                colors = TopNavigationBarColors.secondaryDark500Colors,
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = { onClose() },
            )
        },
    ) { paddingValues ->
        val modifier =
            Modifier.fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding(),
                )
                .navigationBarsPadding()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            // Binding the state to a local val lets the Complete branch smart-cast and read
            // activityStepId, which a delegated property cannot be smart-cast to allow.
            when (val immutableState = instructionsUiState) {
                is InstructionsStatusUIState.Finalize -> {
                    ActiveServiceInstructionScreenContent(model = chargingStatusFinalize)
                }

                is InstructionsStatusUIState.CarDisconnect -> {
                    ActiveServiceInstructionScreenContent(model = chargingStatusDisconnectCar)
                }

                is InstructionsStatusUIState.Complete -> {
                    // Keyed on Unit, the effect starts once when this branch enters composition. A
                    // later Complete value arriving while the branch stays composed does not call
                    // onComplete again, but leaving and re-entering Complete does.
                    LaunchedEffect(Unit) {
                        onComplete(immutableState.activityStepId)
                    }
                }

                is InstructionsStatusUIState.Error -> {
                    // Nothing is shown for the error state
                }
            }
        }
    }
}

@Composable
private fun ActiveServiceInstructionScreenContent(model: ChargingStatusModel) {
    // The illustration is stacked directly under the header and takes all remaining height.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val sizeSpacing = TalreZoTheme.spacingDimensions.spacingLevel05
        val (headerConstraint, illustrationConstraint) = createRefs()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
                Modifier.fillMaxWidth().constrainAs(headerConstraint) {
                    // The header is pinned to the top and inset by spacingLevel05 on both sides.
                    // fillToConstraints sizes its width to the gap between those margins; for
                    // example, a 360-wide parent with 16 spacing gives a 328-wide header.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, sizeSpacing)
                    end.linkTo(parent.end, sizeSpacing)
                    width = Dimension.fillToConstraints
                },
        ) {
            Header(
                title = model.title,
                theme = HeaderTheme.echargingFilledL.copy(
                    iconBackgroundColor = TalreZoTheme.colorScheme.background,
                    textColor = TalreZoTheme.colorScheme.serviceEchargingDarkColor,
                ),
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier =
                Modifier.fillMaxWidth().constrainAs(illustrationConstraint) {
                    // The illustration spans from the header's bottom to the parent's bottom,
                    // across the full parent width, without the header's side margins.
                    top.linkTo(headerConstraint.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = androidx.constraintlayout.compose.Dimension.fillToConstraints
                },
        ) {
            // Fit scales the vector to fit the row while keeping its aspect ratio, and the model's
            // alignment places it in any leftover space. Accessibility services get no content
            // description.
            Image(
                modifier = Modifier.fillMaxWidth(),
                imageVector = model.illustrationsIcon,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alignment = model.illustrationAlignment,
            )
        }
    }
}
