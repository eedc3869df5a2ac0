/*
 * Bound one-argument callable for setPhotoPreviewAvailable; the descriptor (Z)V means one boolean
 * in and nothing returned.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import kotlin.jvm.internal.FunctionReferenceImpl

private class SetPhotoPreviewAvailableReference2(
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
     * Forwards the flag unchanged to the bound view model.
     */
    override fun invoke(isAvailable: Boolean) {
        viewModel.setPhotoPreviewAvailable(isAvailable)
    }
}
