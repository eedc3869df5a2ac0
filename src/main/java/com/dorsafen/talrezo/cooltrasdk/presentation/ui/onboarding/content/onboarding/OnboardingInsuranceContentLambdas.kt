/*
 * Keeps the insurance content as a composable lambda, and a second lambda that shows it inside a
 * Surface.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val onboardingInsuranceContentLambda = @Composable { OnboardingInsuranceContent() }

internal val onboardingInsuranceSurfaceLambda = @Composable { Surface { onboardingInsuranceContentLambda() } }
