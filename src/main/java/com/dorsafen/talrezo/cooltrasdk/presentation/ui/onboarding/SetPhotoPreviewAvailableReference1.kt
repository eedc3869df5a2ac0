/*
 * Wraps OnboardingViewModel.setPhotoPreviewAvailable as a one-argument callable bound to a given
 * view model instance.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import kotlin.jvm.internal.FunctionReferenceImpl

private class SetPhotoPreviewAvailableReference1(
    private val viewModel: OnboardingViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    OnboardingViewModel::class.java,
    "setPhotoPreviewAvailable",
    "setPhotoPreviewAvailable(Z)V",
    0
), Function1<Boolean, Any?> {

    /**
     * Forwards the flag unchanged; Unit satisfies the Any? return.
     */
    override fun invoke(isAvailable: Boolean) {
        viewModel.setPhotoPreviewAvailable(isAvailable)
    }
}
