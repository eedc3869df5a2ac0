/*
 * Draws the introduction step of onboarding as a vertically scrolling column containing a title, a
 * full-width illustration and three guideline labels, each label built from a title and
 * description string resource. The internal entry point only positions the content. A private body
 * owns the padding and scroll state, and a private helper stacks the labels. All colors, spacing,
 * typography and artwork are read from TalreZoTheme.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.GuidelineLabel
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.GuidelineLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme.descriptiveGuideline
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

@Composable
internal fun OnboardingIntroductionContent() {
    // Filling the whole space and aligning top-start keeps the content at the top when it is
    // shorter than the screen, instead of centering it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OnboardingIntroductionBodyContent()
        }
    }
}

@Composable
private fun OnboardingIntroductionBodyContent() {
    // Padding comes before verticalScroll, so the horizontal inset stays outside the scrolling
    // area. rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier = Modifier
            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpacer08()
        // TextAlign.Center only centers lines within the Text's own width. The Text has no
        // fillMaxWidth and the column aligns to Start, so a one-line title stays at the left edge,
        // while wrapped lines are centered against each other.
        Text(
            text = stringResource(id = R.string.onboarding_screen_introduction_title),
            color = TalreZoTheme.colorScheme.getSecondaryDark400(),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall,
        )
        VerticalSpacer07()
        // A null contentDescription marks the illustration as decorative for accessibility
        // services. ContentScale.Inside lets it shrink to fit the full width but never enlarges it
        // past its intrinsic size.
        Image(
            imageVector = TalreZoTheme.illustrations.cooltra.introduction,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Inside,
        )
        VerticalSpacer05()
        OnboardingIntroductionGuidelines()
    }
}

@Composable
private fun OnboardingIntroductionGuidelines() {
    // spacedBy inserts the theme's default padding only between labels, not before the first or
    // after the last.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = TalreZoTheme.paddingDimensions.default
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        GuidelineLabel(
            title = stringResource(id = R.string.onboarding_screen_introduction_first_guideline_title),
            description = stringResource(id = R.string.onboarding_screen_introduction_first_guideline_description),
            theme = GuidelineLabelTheme.descriptiveGuideline,
        )
        GuidelineLabel(
            title = stringResource(id = R.string.onboarding_screen_introduction_second_guideline_title),
            description = stringResource(id = R.string.onboarding_screen_introduction_second_guideline_description),
            theme = GuidelineLabelTheme.descriptiveGuideline,
        )
        GuidelineLabel(
            title = stringResource(id = R.string.onboarding_screen_introduction_third_guideline_title),
            description = stringResource(id = R.string.onboarding_screen_introduction_third_guideline_description),
            theme = GuidelineLabelTheme.descriptiveGuideline,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Wrapped in TalreZoTheme so the preview draws with the same theme values as the app.
    TalreZoTheme {
        OnboardingIntroductionContent()
    }
}
