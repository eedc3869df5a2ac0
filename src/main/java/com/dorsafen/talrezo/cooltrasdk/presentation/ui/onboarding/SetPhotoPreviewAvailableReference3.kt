/*
 * Callable object that holds a view model and forwards a Boolean to its setPhotoPreviewAvailable,
 * with arity 1 declared to FunctionReferenceImpl.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import kotlin.jvm.internal.FunctionReferenceImpl

private class SetPhotoPreviewAvailableReference3(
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
     * Calls the view model directly, not through reflection.
     */
    override fun invoke(isAvailable: Boolean) {
        viewModel.setPhotoPreviewAvailable(isAvailable)
    }
}
