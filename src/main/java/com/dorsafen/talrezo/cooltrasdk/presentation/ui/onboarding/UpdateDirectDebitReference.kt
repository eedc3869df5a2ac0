/*
 * Exposes OnboardingViewModel.updateDirectDebit as a two-argument callable bound to one view
 * model; arity 2 and the two-String descriptor describe that target.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import kotlin.jvm.internal.FunctionReferenceImpl

private class UpdateDirectDebitReference(
    private val viewModel: OnboardingViewModel
) : FunctionReferenceImpl(
    2,
    viewModel,
    OnboardingViewModel::class.java,
    "updateDirectDebit",
    "updateDirectDebit(Ljava/lang/String;Ljava/lang/String;)V",
    0
), Function2<String, String, Any?> {

    /**
     * Order matters: reference goes first, then iban.
     */
    override fun invoke(reference: String, iban: String) {
        viewModel.updateDirectDebit(reference, iban)
    }
}
