package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest

/**
 * Reads every state at click time, so the request reflects the latest input.
 */
private class SubmitDirectDebit(
    private val onUpdateDirectDebit: (PaymentMethodRequest) -> Unit,
    private val name: MutableState<String>,
    private val amountThreshold: MutableState<Long?>,
    private val ibanDelegate: MutableState<String?>,
    private val emailDelegate: MutableState<String>,
    private val emailDebitWarningDelegate: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Sends a DIRECT_DEBIT request built from the current form values, with the last argument
     * fixed to null. Because EmailDebitWarningChanged clears the threshold, toggling the warning
     * and then submitting without entering a new amount sends a null threshold.
     */
    override fun invoke() {
        onUpdateDirectDebit(
            PaymentMethodRequest(
                PaymentMethodType.DIRECT_DEBIT,
                name.value,
                ibanDelegate.value,
                emailDelegate.value,
                emailDebitWarningDelegate.value,
                amountThreshold.value,
                null
            )
        )
    }
}
