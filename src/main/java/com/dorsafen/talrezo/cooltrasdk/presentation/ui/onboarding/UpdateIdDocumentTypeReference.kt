/*
 * Bound one-argument callable that forwards an IdDocumentType to
 * OnboardingViewModel.updateIdDocumentType; the descriptor names the parameter by its fully
 * qualified class in slash form.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import kotlin.jvm.internal.FunctionReferenceImpl

private class UpdateIdDocumentTypeReference(
    private val viewModel: OnboardingViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    OnboardingViewModel::class.java,
    "updateIdDocumentType",
    "updateIdDocumentType(Lcom/dorsafen/talrezo/cooltrasdk/presentation/ui/onboarding/IdDocumentType;)V",
    0
), Function1<IdDocumentType, Any?> {

    /**
     * Passes the selected type on unchanged.
     */
    override fun invoke(idDocumentType: IdDocumentType) {
        viewModel.updateIdDocumentType(idDocumentType)
    }
}
