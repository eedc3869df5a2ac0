/*
 * Drives the card-charging screen from the view model's UI state. Depending on the state, it
 * starts data loading, shows a full-screen loader, shows the scan prompt with the card reader
 * active, reports a load failure, passes the loaded card id to the caller, or shows a generic
 * error page. A remembered reading stage, switched by the card reader callbacks, chooses between
 * the scan prompt and the in-progress view. Loading begins in the Initializing state, whose effect
 * calls loadData, and a detected card is reported through onCardScanned.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.tipsdk.models.error.TipException
import com.dorsafen.talrezo.tipsdk.reader.CardReader
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.item.PassItem
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.model.CardReadingStage
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.animations.ReadTransportsCardAnimation
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer12
import timber.log.Timber
import kotlinx.coroutines.launch

/**
 * Log tag for the Timber state trace below.
 */
private const val SCREEN_TAG = "ChargeCardScreen"

/**
 * onLoaded receives the card id from the Loaded state, and onLoadingError is invoked when a
 * LoadingCard state carries a throwable, before the screen resets itself.
 */
@Composable
fun ChargeCardScreen(
    viewModel: ChargeCardViewModel = hiltViewModel(),
    onLoadingError: () -> Unit,
    onLoaded: (String) -> Unit,
    onNavigateToContacts: () -> Unit
) {
    val uiState by viewModel.cardDetailsUiState.collectAsState()

    // Runs on every recomposition, so the same state name can be logged several times in a row.
    Timber.tag(SCREEN_TAG).w("New State: ${uiState::class.java.simpleName}")

    val coroutineScope = rememberCoroutineScope()
    // Only the stage is remembered across recompositions; it starts at SCANNING and is changed by
    // the reader callbacks and by the error reset.
    var stage: CardReadingStage by remember { mutableStateOf(CardReadingStage.SCANNING) }
    // These plain locals are recomputed from the current state on every recomposition, so loader
    // visibility, card name and price always come from the latest state.
    var isLoading: Boolean = false
    var cardName: String? = null
    var totalPrice: String? = null

    when (val state = uiState) {
        ChargeCardUiState.Initializing -> {
            // With the Unit key, the effect starts when this branch enters composition and is not
            // relaunched by later recompositions while the state stays Initializing.
            LaunchedEffect(Unit) { viewModel.loadData() }
            isLoading = true
        }

        is ChargeCardUiState.SignRequest -> {
            // Initializing and SignRequest both show only the full-screen loader; the card reader
            // is not composed for either.
            isLoading = true
        }

        is ChargeCardUiState.LoadingCard -> {
            val cardData = state.loadCardProcessEntity
            // Either part of the entity may be null: a missing name is shown as an empty string,
            // and a null result from formatPrice leaves the price line empty.
            cardName = cardData.messProductResponse?.name
            totalPrice = viewModel.formatPrice(cardData.messProductDataResponse?.getProductPrice()?.amount)

            if (state.throwable != null) {
                // Report the failure, then reset so the card can be scanned again
                LaunchedEffect(Unit) {
                    // The steps are launched in the screen's remembered scope rather than the
                    // effect's own scope, so they are not cancelled when resetErrorState changes
                    // the state and this branch leaves composition. The error callback runs first,
                    // then the reset, then the stage goes back to SCANNING.
                    coroutineScope.launch {
                        onLoadingError()
                        viewModel.resetErrorState()
                        stage = CardReadingStage.SCANNING
                    }
                }
                // Returning here leaves nothing composed but the effect, so neither the reader nor
                // the scaffold is shown while the failure is handled.
                return
            }
        }

        is ChargeCardUiState.Loaded -> {
            // The card id is passed out when the Loaded state is entered; nothing else is drawn in
            // this state.
            LaunchedEffect(Unit) { onLoaded(state.cardId) }
            return
        }
        is ChargeCardUiState.Error -> {
            // Closing the error page clears the error through resetErrorState, while the page's
            // button navigates to contacts instead.
            ShowGenericError(
                onNavigateToContacts = onNavigateToContacts,
                onNavigationClick = { viewModel.resetErrorState() }
            )
            return
        }
    }

    // Reached only by Initializing, SignRequest and error-free LoadingCard states, so the reader
    // is composed only for an error-free LoadingCard and leaves composition as soon as the state
    // changes.
    if (uiState is ChargeCardUiState.LoadingCard) {
        // Reader readiness puts the stage back to SCANNING. A detected card switches to the
        // reading view before the view model is told. Reader errors are wrapped with
        // TipException.create and passed to setError rather than handled here.
        CardReader(
            onReaderReady = { stage = CardReadingStage.SCANNING },
            onCardDetected = { _ ->
                stage = CardReadingStage.READING
                viewModel.onCardScanned()
            },
            onError = { tipCardError ->
                viewModel.setError(TipException.create(tipCardError))
            }
        )
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = { ChargeCardTopBar() }
    ) { scaffoldPadding ->
        if (isLoading) {
            // Initializing and SignRequest end up here, with ChargeCardLoaderAlt drawn inside the
            // scaffold padding in place of the scan content.
            LoaderLayer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding),
                color = Color.Unspecified
            ) { ChargeCardLoaderAlt() }
        } else {
            // Start and end insets are resolved with the current layout direction, so
            // right-to-left layouts keep them on the correct sides; the bottom inset gets the
            // theme's default padding added.
            Column(
                modifier = Modifier
                    .padding(
                        PaddingValues(
                            start = scaffoldPadding.calculateStartPadding(LocalLayoutDirection.current),
                            top = scaffoldPadding.calculateTopPadding(),
                            end = scaffoldPadding.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = scaffoldPadding.calculateBottomPadding() + TalreZoTheme.paddingDimensions.default
                        )
                    )
            ) {
                // The stage, not uiState, picks the content, so a LoadingCard state shows the scan
                // prompt until the reader reports a card and the in-progress view afterwards.
                when (stage) {
                    CardReadingStage.SCANNING -> ScanningCardContent(
                        cardName = cardName.orEmpty(),
                        totalPrice = totalPrice
                    )

                    CardReadingStage.READING -> LoadingCardContent()
                }
            }
        }
    }
}

/**
 * Scan prompt: the card summary at the top, the read animation taking whatever height the fixed
 * parts leave, then centred instructions. A null price gives an empty bottom line instead of the
 * formatted total label.
 */
@Composable
private fun ColumnScope.ScanningCardContent(cardName: String, totalPrice: String?) {
    PassItem(
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = TalreZoTheme.colorScheme.secondaryLight100,
        textTop = cardName,
        textBottom = totalPrice?.let { price ->
            stringResource(
                R.string.transports_card_total_price_label,
                price
            )
        } ?: "",
    )

    VerticalSpacer08()

    // A weight with fill set to true makes the animation take all the space left after the card,
    // spacers and texts are measured, and Crop scales it to cover that box; its end callback does
    // nothing.
    ReadTransportsCardAnimation(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, true),
        scale = ContentScale.Crop,
        onAnimationEnded = {}
    )

    VerticalSpacer08()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel08),

        ) {
        Text(
            text = stringResource(R.string.transports_card_load_scanning_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleExtraSmall
        )

        VerticalSpacer02()

        Text(
            text = stringResource(R.string.transports_card_load_scanning_message),
            modifier = Modifier
                .fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark300,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS
        )
    }

    VerticalSpacer12()
}

/**
 * In-progress view shown after a card is detected: a centred title and message, then
 * ChargeCardLoader filling the rest of the column.
 */
@Composable
private fun ColumnScope.LoadingCardContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel08),

        ) {
        Text(
            text = stringResource(R.string.transports_card_load_in_progress_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark300,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall
        )

        VerticalSpacer03()

        Text(
            text = stringResource(R.string.transports_card_load_in_progress_message),
            modifier = Modifier
                .fillMaxWidth(),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS
        )
    }

    VerticalSpacer10()

    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified
    ) { ChargeCardLoader() }
}

/**
 * Full-screen generic error page whose close action and contacts button call the two callbacks
 * passed in.
 */
@Composable
private fun ShowGenericError(onNavigateToContacts: () -> Unit, onNavigationClick: () -> Unit) {
    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(id = R.string.transports_generic_error_title),
        description = stringResource(id = R.string.transports_generic_error_description),
        image = ImageVector.vectorResource(
            id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error
        ),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onNavigationClick
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(id = R.string.label_contacts),
            onClick = onNavigateToContacts
        )
    )
}
