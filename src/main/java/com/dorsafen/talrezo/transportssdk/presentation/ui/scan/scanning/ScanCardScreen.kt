/*
 * Runs the card-scanning screen. It collects the view model's UI state and branches on it. The
 * NavigateToCardDetails state hands the read response to the caller once. The Error state notifies
 * the caller, asks the view model to reset, and returns the screen to scanning. The Data state
 * composes CardReader and the scaffolded UI. A remembered local stage is set by CardReader's
 * callbacks and read by both the top bar and the body, so the two always show the same phase.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.tipsdk.models.error.TipException
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.tipsdk.reader.CardReader
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.model.CardReadingStage
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.animations.ReadTransportsCardAnimation
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tag used for the Timber log line written on each recomposition with the current state.
 */
private const val SCREEN_TAG = "AndanteScreen"

@Composable
internal fun ScanCardScreen(
    viewModel: ScanCardViewModel = hiltViewModel(),
    onError: () -> Unit,
    onNavigateToCardDetails: (MessReadResponse) -> Unit,
    onClose: () -> Unit
) {
    // collectAsState recomposes this function on every new emission, so the log line below runs
    // for each state and also for any other recomposition.
    val state by viewModel.scanCardUiState.collectAsState()
    Timber.tag(SCREEN_TAG).d("New state: $state")

    val scope = rememberCoroutineScope()

    // The stage lives only in this composable, not in the view model. remember keeps it across
    // recompositions but not across configuration changes, where it starts again at SCANNING.
    val cardReadingStage =
        remember { mutableStateOf(CardReadingStage.SCANNING) }

    when (val scanCardUiState = state) {
        is ScanCardUiState.NavigateToCardDetails -> {
            // LaunchedEffect(Unit) runs once each time this branch enters composition. The launch
            // uses the screen-level scope, so the callback is cancelled only when the whole screen
            // leaves composition, not when this branch does.
            LaunchedEffect(Unit) {
                scope.launch {
                    onNavigateToCardDetails(scanCardUiState.messReadResponse)
                }
            }
        }

        is ScanCardUiState.Error -> {
            // Steps run in this order: the caller is notified, the view model clears its error,
            // and the local stage returns to SCANNING. Resetting the stage matters because a
            // failure after a scan leaves it at READING, and the next Data state would otherwise
            // show the loader and close icon.
            LaunchedEffect(Unit) {
                scope.launch {
                    onError()
                    viewModel.resetErrorState()
                    cardReadingStage.value = CardReadingStage.SCANNING
                }
            }
        }

        is ScanCardUiState.Data -> {
            // CardReader takes three positional callbacks and is composed only while the state is
            // Data. The first resets the stage to SCANNING, the second handles a scanned card, and
            // the third wraps the reader error in a TipException and stores it through setError.
            CardReader(
                {
                    cardReadingStage.value = CardReadingStage.SCANNING
                },
                { card ->
                    cardReadingStage.value = CardReadingStage.READING
                    // The stage is switched to READING before the card is passed on, so the loader
                    // is already shown while the view model processes the card.
                    viewModel.onCardScanned(card)
                },
                { tipCardError ->
                    viewModel.setError(TipException.create(tipCardError))
                }
            )
            // navigationBarsPadding keeps the content clear of the system navigation bar. The top
            // and bottom padding from the scaffold are applied to the inner column.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                topBar = {
                    val navigationType =
                        if (cardReadingStage.value == CardReadingStage.SCANNING) {
                            // While scanning, the bar shows a back icon. While reading, it shows a
                            // close icon. Both call the same onClose callback.
                            TopNavigationBarTheme.back
                        } else {
                            TopNavigationBarTheme.close
                        }
                    TopNavigationBar(
                        title = stringResource(id = R.string.transports_andante_screen_title),
                        theme = navigationType,
                        onNavigationIconClicked = onClose,
                        colors = TopNavigationBarColors.secondaryDark500Colors
                    )
                },
                content = { paddingValues ->
                    Column(
                        modifier = Modifier.padding(
                            top = paddingValues.calculateTopPadding(),
                            bottom = paddingValues.calculateBottomPadding()
                        )
                    ) {
                        // weight(1f) makes this column take all height left in the outer column,
                        // which the stage content then fills through its own weighted children.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .padding(vertical = TalreZoTheme.paddingDimensions.default)
                        ) {
                            // Exhaustive over the two stages. A new CardReadingStage value would
                            // have to be handled here before this code compiles.
                            when (cardReadingStage.value) {
                                CardReadingStage.SCANNING -> ScanningCardContent()

                                CardReadingStage.READING -> ReadingCardContent()
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * Needs a ColumnScope receiver so the animation can use weight. The screen shows a header, then
 * the animation stretched over the remaining height, then the NFC instructions.
 */
@Composable
private fun ColumnScope.ScanningCardContent() {
    HeaderContent(
        title = stringResource(id = R.string.transports_andante_screen_header),
        description = stringResource(id = R.string.transports_andante_screen_description)
    )
    VerticalSpacer10()
    // Crop scaling fills the weighted area without leaving borders, at the cost of trimming edges.
    // The trailing lambda is empty.
    ReadTransportsCardAnimation(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        scale = ContentScale.Crop
    ) { }
    VerticalSpacer08()

    // The instruction texts use the same horizontal padding as the header, so both blocks line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel08),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.transports_andante_nfc_scanning_title),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleExtraSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
        VerticalSpacer02()
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.transports_andante_nfc_scanning_message),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark300
        )
    }
}

/**
 * Shown after a card is detected. It shows the reading header, then a loader that fills the rest
 * of the column.
 */
@Composable
private fun ColumnScope.ReadingCardContent() {
    HeaderContent(
        title = stringResource(id = R.string.transports_andante_nfc_reading_title),
        description = stringResource(id = R.string.transports_andante_nfc_reading_message)
    )

    VerticalSpacer10()
    // The color is passed as Color.Unspecified and the content lambda is empty.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified
    ) { }
}

/**
 * Used by both stages. It shows a centered title and description, padded like the instruction
 * block.
 */
@Composable
private fun HeaderContent(
    title: String,
    description: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel08),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall,
            color = TalreZoTheme.colorScheme.secondaryDark300
        )
        VerticalSpacer03()
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark200
        )
    }
}

// region Previews

@Composable
@Preview
@PreviewLightDark
private fun PreviewScreenContent() {
    // The Column supplies the ColumnScope that ScanningCardContent requires, so the preview can
    // call it.
    TalreZoTheme {
        Column {
            ScanningCardContent()
        }
    }
}

// endregion
