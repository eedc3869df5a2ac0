/*
 * Renders the insurance onboarding page in Compose: a full-size box anchored at the top-start
 * corner holds a padded column that stacks an illustration above a titled list of four guideline
 * strings. It takes no parameters and keeps no state.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bulletguidelines.BulletGuidelines
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * The Box fills the space it is given and pins the column to the top-start corner, so any extra
 * height stays below the content.
 */
@Composable
internal fun OnboardingInsuranceContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OnboardingInsuranceBodyContent()
        }
    }
}

@Composable
private fun OnboardingInsuranceBodyContent() {
    // Theme padding here gives the image and the list the same side margins.
    Column(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer08()
        // A null description marks the illustration as decorative to accessibility services, and
        // ContentScale.Inside shrinks a wide vector to fit the full width but never enlarges a
        // smaller one.
        Image(
            imageVector = TalreZoTheme.illustrations.cooltra.insurance,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Inside
        )
        VerticalSpacer05()
        OnboardingInsuranceGuidelines()
    }
}

@Composable
private fun OnboardingInsuranceGuidelines() {
    // Bullets show in list order, and each entry is read from string resources during composition.
    BulletGuidelines(
        title = stringResource(R.string.onboarding_screen_insurance_guidelines_title),
        items = listOf(
            stringResource(R.string.onboarding_screen_insurance_first_guideline),
            stringResource(R.string.onboarding_screen_insurance_second_guideline),
            stringResource(R.string.onboarding_screen_insurance_third_guideline),
            stringResource(R.string.onboarding_screen_insurance_fourth_guideline)
        )
    )
}

/**
 * Private, so only code in this file can call it.
 */
@Composable
private fun Preview() {
    // The content reads TalreZoTheme values, so the preview wraps it in the theme.
    TalreZoTheme {
        OnboardingInsuranceContent()
    }
}
