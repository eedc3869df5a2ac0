/*
 * Wraps the ID information content in two composable lambdas, one bare and one inside a Material 3
 * Surface.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Passes fixed arguments: null and an empty lambda that does nothing.
 */
internal val onboardingIdInformationContentLambda = @Composable { OnboardingIdInformationContent(null, {}) }

internal val onboardingIdInformationSurfaceLambda = @Composable { Surface { onboardingIdInformationContentLambda() } }
