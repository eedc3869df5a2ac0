/*
 * Renders a static onboarding page explaining face information, built from a heading, an
 * illustration, a subtitle and a description read from string resources. The public entry point
 * fills the available space and pins a top-start column. That column hosts a private body that
 * does the layout and scrolling. It takes no parameters, holds no state and reports no events.
 * Colors, typography, padding and the illustration all come from TalreZoTheme, so callers must
 * render it inside that theme.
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
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * The outer Box only fills the screen and anchors the body to the top-start corner, so short
 * content sits at the top rather than centered.
 */
@Composable
internal fun OnboardingFaceInformationContent() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OnboardingFaceInformationBodyContent()
        }
    }
}

@Composable
private fun OnboardingFaceInformationBodyContent() {
    // Padding comes before verticalScroll, so the horizontal inset stays fixed while the padded
    // content scrolls whenever the text is taller than the screen.
    Column(
        modifier = Modifier
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer08()
        Text(
            text = stringResource(id = R.string.onboarding_screen_face_information_title),
            style = TalreZoTheme.typography.titleSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
        VerticalSpacer07()
        // A null contentDescription makes accessibility services skip the illustration.
        // ContentScale.Inside leaves it at its own size unless it is wider than the full width,
        // and then shrinks it without cropping.
        Image(
            modifier = Modifier
                .fillMaxWidth(),
            imageVector = TalreZoTheme.illustrations.cooltra.faceInformation,
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
        VerticalSpacer05()
        Text(
            text = stringResource(id = R.string.onboarding_screen_face_information_sub_title),
            style = TalreZoTheme.typography.titleSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
        // The description follows the subtitle with no spacer, in a smaller body style and a
        // lighter theme color.
        Text(
            text = stringResource(id = R.string.onboarding_screen_face_information_description),
            style = TalreZoTheme.typography.bodySmall,
            color = TalreZoTheme.colorScheme.secondaryDark100
        )
    }
}

/**
 * The content reads TalreZoTheme values, so the preview wraps it in the theme for each screen
 * size.
 */
@PreviewScreenSizes
@Composable
private fun Preview() {
    TalreZoTheme {
        OnboardingFaceInformationContent()
    }
}
