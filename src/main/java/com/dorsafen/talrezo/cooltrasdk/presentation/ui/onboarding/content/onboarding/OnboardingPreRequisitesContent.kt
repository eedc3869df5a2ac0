/*
 * Renders one static screen: an illustration above a bullet list whose title and items come from
 * string resources, with the set picked by a single flag. It keeps no state and calls nothing
 * back, so what it shows depends only on that flag, the current theme and the resources.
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
 * What the user needs before the documents are scanned. After a rejection, isInvalidDocuments
 * shows why documents fail validation instead.
 */
@Composable
internal fun OnboardingPreRequisitesContent(isInvalidDocuments: Boolean) {
    // The box fills the available space and pins the column to the top start corner, so short
    // content sits at the top rather than in the middle.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The theme's default horizontal padding gives the illustration and the guidelines the
        // same inset from both edges.
        Column(
            modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer08()
            // A null contentDescription makes accessibility services skip the illustration, and
            // ContentScale.Inside shrinks it to fit the full width but never enlarges it.
            Image(
                imageVector = TalreZoTheme.illustrations.cooltra.preRequisites,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Inside
            )
            VerticalSpacer05()
            // The invalid documents branch lists three guidelines and the pre-requisites branch
            // lists two, and each is read from resources on every composition.
            if (isInvalidDocuments) {
                BulletGuidelines(
                    title = stringResource(R.string.onboarding_screen_invalid_documents_guidelines_title),
                    items = listOf(
                        stringResource(R.string.onboarding_screen_invalid_documents_first_guideline),
                        stringResource(R.string.onboarding_screen_invalid_documents_second_guideline),
                        stringResource(R.string.onboarding_screen_invalid_documents_third_guideline)
                    )
                )
            } else {
                BulletGuidelines(
                    title = stringResource(R.string.onboarding_screen_pre_requisites_guidelines_title),
                    items = listOf(
                        stringResource(R.string.onboarding_screen_pre_requisites_first_guideline),
                        stringResource(R.string.onboarding_screen_pre_requisites_second_guideline)
                    )
                )
            }
        }
    }
}
