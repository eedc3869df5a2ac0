package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Five-argument bound reference. p4 is the only nullable parameter, matching Long? and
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

    override fun invoke(p1: String, p2: String, p3: String, p4: Long?, p5: Boolean) {
        viewModel.validateAndUpdateNewPaymentMethod(p1, p2, p3, p4, p5)
    }
}
