/*
 * Renders a contract consent screen in Compose. The public screen collects the view model's UI
 * state flow. While the state is Initializing, only the top bar with its close action shows. Once
 * the state is Data, it lays out a scrollable header, two consent entries and a save button whose
 * enabled flag comes from that state. The first consent entry carries a know-more sheet with terms
 * text and two sentences, each with a tappable span. A tap on a span passes that link's title and
 * endpoint string up through onSpannableClick, so opening the link is left to the caller.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.contract

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.common.SingleBorderedButton
import com.dorsafen.talrezo.multiservices.presentation.ui.consents.common.ConsentInfoContent
import com.dorsafen.talrezo.multiservices.presentation.ui.consents.common.HeaderContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textMediumS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import timber.log.Timber

/**
 * Tag for the Timber debug lines below, so this screen's state logs can be filtered on their own.
 */
private const val SCREEN_TAG = "ContractConsentScreen"

@Composable
public fun ContractConsentScreen(
    modifier: Modifier = Modifier,
    model: ContractConsentViewModel = hiltViewModel(),
    onSpannableClick: (title: String, url: String) -> Unit,
    onClose: () -> Unit,
) {
    // collectAsState recomposes the screen on each new emission, and the delegate makes every read
    // below see the latest value.
    val state by model.contractConsentUiStateFlow.collectAsState()
    // This runs on every recomposition of the screen, so the same state can be logged more than
    // once.
    Timber.tag(SCREEN_TAG)
        .d("New state: $state")
    // The Scaffold gets a fresh Modifier for its background, while the caller's modifier is kept
    // for the content.
    Scaffold(
        modifier = Modifier.background(TalreZoTheme.colorScheme.background),
        topBar = {
            // Top navigation bar
            TopNavigationBar(
                title = "",
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose,
            )
        }
    ) { padding ->
        when (val currentState = state) {
            is ContractConsentUiState.Initializing -> Unit

            is ContractConsentUiState.Data -> {
                // Only the top inset from the Scaffold padding is applied, which keeps the content
                // below the top bar. The bottom inset is not used.
                ContractConsentContent(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(top = padding.calculateTopPadding()),
                    isButtonEnabled = currentState.isButtonEnabled,
                    onSpannableClick = onSpannableClick
                )
            }
        }
    }
}

/**
 * Builds the consent body from string resources. The only input from state is the save button's
 * enabled flag, and link taps are forwarded unchanged to the caller.
 */
@Composable
private fun ContractConsentContent(
    modifier: Modifier,
    isButtonEnabled: Boolean,
    onSpannableClick: (title: String, url: String) -> Unit,
) {
    Column (verticalArrangement = Arrangement.Top){
        // The fillMaxSize from the caller sizes the scroll viewport, so the header, consents and
        // button scroll together when they are taller than the screen.
        Column(modifier = modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.SpaceBetween) {
            Column (verticalArrangement = Arrangement.Top){
                HeaderContent(
                    title = stringResource(id = R.string.contract_consent_title),
                    description = stringResource(id = R.string.contract_consent_description)
                )
                // The bottom border separates the sub-title block from the consent entries that
                // follow.
                Column(
                    modifier = Modifier
                        .bottomBorder(
                            TalreZoTheme.borderDimensions.borderM,
                            TalreZoTheme.colorScheme.secondaryLight300
                        )
                        .padding(
                            horizontal = TalreZoTheme.paddingDimensions.default,
                            vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                        )
                ) {
                    Text(
                        text = stringResource(R.string.contract_consent_sub_title),
                        color = TalreZoTheme.colorScheme.secondaryDark400,
                        style = TalreZoTheme.typography.textRegularL
                    )
                    VerticalSpacer02()
                    Text(
                        text = stringResource(R.string.contract_consent_sub_description),
                        color = TalreZoTheme.colorScheme.secondaryDark200,
                        style = TalreZoTheme.typography.textRegularS
                    )
                }
                // Only this entry is given sheet content, so it is the only place the links below
                // can be reached.
                ConsentInfoContent(
                    stringResource(id = R.string.contract_consent_first_consent_title),
                    knowMoreBottomSheetContent = {
                        KnowMoreBottomSheetContent(
                            onSpannableClick = onSpannableClick
                        )
                    })
                ConsentInfoContent(
                    stringResource(id = R.string.contract_consent_second_consent_title),
                )
            }
            VerticalSpacer08()
            val context = LocalContext.current
            // The enabled flag comes straight from the Data state, so the view model decides when
            // saving is allowed.
            SingleBorderedButton(stringResource(R.string.button_save), isButtonEnabled) { }
        }
    }

}


/**
 * Fills the know-more sheet: plain terms text, then two link sentences. Each link sentence is
 * built with its own tag, title and endpoint resource.
 */
@Composable
private fun KnowMoreBottomSheetContent(
    onSpannableClick: (title: String, url: String) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            end = TalreZoTheme.paddingDimensions.default,
            top = TalreZoTheme.spacingDimensions.spacingLevel12
        ),
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel07)
    ) {
        Text(
            text = stringResource(id = R.string.contract_consent_tos),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
        // The tag given here is used both to mark the span and to look it up on click, so both
        // uses must get the same value.
        AnnotatedStringBuild(
            text = stringResource(R.string.contract_consent_faqs),
            spanText = stringResource(id = R.string.contract_consent_faqs_span),
            urlTitle = stringResource(R.string.contract_consent_faqs_url_title),
            endPoint = stringResource(id = R.string.faqs_endpoint),
            tag = FAQS_TAG,
            onSpannableClick = onSpannableClick
        )
        AnnotatedStringBuild(
            text = stringResource(R.string.contract_consent_privacy_policy),
            spanText = stringResource(id = R.string.contract_consent_privacy_policy_span),
            urlTitle = stringResource(R.string.contract_consent_privacy_policy_url_title),
            endPoint = stringResource(R.string.privacy_policy_endpoint),
            tag = PRIVACY_POLICY_TAG,
            onSpannableClick = onSpannableClick
        )
    }
}


/**
 * Builds a styled annotated string from the span text and full text under the given tag, then
 * renders it as clickable text. A tap calls onSpannableClick only when an annotation under that
 * tag covers the tapped character offset.
 */
@Composable
private fun AnnotatedStringBuild(
    text: String,
    spanText: String,
    urlTitle: String,
    endPoint: String,
    tag: String,
    onSpannableClick: (title: String, url: String) -> Unit
) {
    val spannableNames = buildStyledSpanAnnotatedString(
            spanText,
            text,
            SpanStyle(
                color = TalreZoTheme.colorScheme.primary600,
                fontStyle = TalreZoTheme.typography.textMediumS.fontStyle
            ),
            tag
        )
    // The text keeps the regular small style in the secondary dark colour. The span carries its
    // own primary colour from the SpanStyle above.
    ClickableText(
        text = spannableNames,
        style = TalreZoTheme.typography.textRegularS.merge(
            TextStyle(
                color = TalreZoTheme.colorScheme.secondaryDark200
            )
        ),
        onClick = remember(spannableNames, tag, urlTitle, endPoint, onSpannableClick) {
            {
                // Only clicks that land on the tagged span open the link
                spannableNames.getStringAnnotations(
                    tag,
                    it,
                    it
                ).firstOrNull()?.let {
                    // The caller gets the resource title and endpoint, not the annotation's own
                    // value. For example, if the span covers offsets 10 to 20, a tap at 15 finds
                    // an annotation and fires this call, while a tap at 3 finds none and does
                    // nothing.
                    onSpannableClick(urlTitle, endPoint)
                }
            }
        }
    )
}

@Preview
@Composable
private fun ContractConsentContentPreview() {
    TalreZoTheme {

    }
}

/**
 * These tag strings link each sentence's span annotation to the lookup in its click handler.
 */
private const val FAQS_TAG = "FAQS_TAG"
private const val PRIVACY_POLICY_TAG = "PRIVACY_POLICY_TAG"
