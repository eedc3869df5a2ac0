/*
 * Keeps the face information content as a composable lambda, plus a second lambda that renders it
 * wrapped in a Material 3 Surface.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val onboardingFaceInformationContentLambda = @Composable { OnboardingFaceInformationContent() }

internal val onboardingFaceInformationSurfaceLambda = @Composable { Surface { onboardingFaceInformationContentLambda() } }
