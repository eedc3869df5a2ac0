/*
 * Two composable lambdas for the prerequisites content, one bare and one wrapped in a Surface.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * The content is always called with true here.
 */
internal val onboardingPreRequisitesContentLambda = @Composable { OnboardingPreRequisitesContent(true) }

internal val onboardingPreRequisitesSurfaceLambda  = @Composable {
	Surface {
		onboardingPreRequisitesContentLambda()
	}
}
