/*
 * Bundles a view model with its validateAndUpdateNewPaymentMethod so the method can be passed
 * around as a five-argument function value.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Five-argument bound reference. amountThreshold is the only nullable parameter, matching Long? and
 * Ljava/lang/Long; in the descriptor.
 */
private class ValidateAndUpdateNewPaymentMethodReference(
    private val viewModel: OnboardingViewModel
) : FunctionReferenceImpl(
    5,
    viewModel,
    OnboardingViewModel::class.java,
    "validateAndUpdateNewPaymentMethod",
    "validateAndUpdateNewPaymentMethod(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Long;Z)V",
    0
), Function5<String, String, String, Long?, Boolean, Any?> {

    /**
     * Arguments go through in descriptor order; the trailing Z is the primitive emailDebitWarning
     * flag, and a null amountThreshold is passed on as is.
     */
    override fun invoke(name: String, iban: String, email: String, amountThreshold: Long?, emailDebitWarning: Boolean) {
        viewModel.validateAndUpdateNewPaymentMethod(name, iban, email, amountThreshold, emailDebitWarning)
    }
}
