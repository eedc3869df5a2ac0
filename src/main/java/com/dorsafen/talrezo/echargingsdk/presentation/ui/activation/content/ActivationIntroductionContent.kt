/*
 * Builds a service-activation introduction screen in Compose: a Scaffold whose scrolling body
 * shows a header, a full-width illustration and three guideline labels, and whose bottom bar holds
 * a single continue button. The two inputs take separate paths. The optional energy price goes
 * through the body into the first guideline's title. The click callback goes through the bottom
 * bar to the button. The only state kept here is the body's remembered scroll position.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.illustrations
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.GuidelineLabel
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.GuidelineLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.descriptiveGuideline
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * Stateless entry point: the caller owns the price and the continue action, and a null price is
 * accepted and shown as zero in the first guideline.
 */
@Composable
fun ActivationIntroductionContent(
    energyPrice: Double?,
    onContinueClick: () -> Unit
) {
    // The Scaffold's paddingValues are applied to the body so its content is inset from the area
    // the bottom bar occupies; dropping that padding would let the last guideline sit underneath
    // the button.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            ActivationBottomContent(onContinueClick = onContinueClick)
        },
        content = { paddingValues ->
            ActivationBodyContent(
                modifier = Modifier.padding(paddingValues),
                energyPrice = energyPrice
            )
        }
    )
}


@Composable
private fun ActivationBodyContent(
    modifier: Modifier,
    energyPrice: Double?,
) {
    // verticalScroll is chained after the caller's modifier, so the Scaffold padding stays outside
    // the scrolling area. rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer08()
        // header content
        Text(
            text = stringResource(R.string.service_activation_introduction_header),
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default
            ),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall
        )
        VerticalSpacer07()
        // illustration content
        Image(
            imageVector = TalreZoTheme.icons.illustrations.activateService,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        VerticalSpacer07()
        // activation guidelines content
        ActivationGuidelines(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default
            ),
            energyPrice = energyPrice
        )
    }
}

@Composable
private fun ActivationGuidelines(
    modifier: Modifier,
    energyPrice: Double?
) {
    // spacedBy inserts the default padding only between the three labels, not before the first or
    // after the last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.Start
    ) {
        // When energyPrice is null the format argument becomes the Int 0 instead of a Double, so
        // the title's placeholder receives a different type in that case. With the preview's value
        // it receives the Double 0.45.
        GuidelineLabel(
            title = stringResource(
                R.string.service_activation_introduction_guideline_one_title,
                energyPrice ?: 0
            ),
            description = stringResource(R.string.service_activation_introduction_guideline_one_description),
            theme = GuidelineLabelTheme.descriptiveGuideline
        )
        GuidelineLabel(
            title = stringResource(R.string.service_activation_introduction_guideline_two_title),
            description = stringResource(R.string.service_activation_introduction_guideline_two_description),
            theme = GuidelineLabelTheme.descriptiveGuideline
        )
        GuidelineLabel(
            title = stringResource(R.string.service_activation_introduction_guideline_three_title),
            description = stringResource(R.string.service_activation_introduction_guideline_three_description),
            theme = GuidelineLabelTheme.descriptiveGuideline
        )
    }
}

@Composable
private fun ActivationBottomContent(
    onContinueClick: () -> Unit
) {
    // The top border draws a separating line between the bottom bar and the body content that
    // scrolls above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is chained after fillMaxWidth, so the button is inset on every side within the
        // full-width bar.
        CustomButton(
            onClick = onContinueClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default),
            text = stringResource(R.string.button_continue),
            theme = ButtonTheme.filledM
        )
    }
}

@Preview
@Composable
private fun PreviewActivation() {
    TalreZoTheme {
        // Wrapped in TalreZoTheme because the content reads its padding, colour, typography and
        // icon values. The sample price of 0.45 shows a formatted first guideline title.
        ActivationIntroductionContent(
            energyPrice = 0.45,
            onContinueClick = { }
        )
    }
}
