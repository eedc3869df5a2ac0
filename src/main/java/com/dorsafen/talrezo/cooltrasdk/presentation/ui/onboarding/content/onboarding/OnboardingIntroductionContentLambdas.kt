/*
 * Holds the introduction content as a composable lambda, plus a second lambda that draws it within
 * a Material 3 Surface.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val onboardingIntroductionContentLambda = @Composable { OnboardingIntroductionContent() }

internal val onboardingIntroductionSurfaceLambda = @Composable { Surface { onboardingIntroductionContentLambda() } }
