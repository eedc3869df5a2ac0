/*
 * Stores two composable lambdas: one draws the driving licence information content, the other
 * draws that same lambda inside a Material 3 Surface.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val onboardingDrivingLicenseInformationContentLambda = @Composable { OnboardingDrivingLicenseInformationContent() }

internal val onboardingDrivingLicenseInformationSurfaceLambda = @Composable {
	Surface {
		onboardingDrivingLicenseInformationContentLambda()
	}
}
