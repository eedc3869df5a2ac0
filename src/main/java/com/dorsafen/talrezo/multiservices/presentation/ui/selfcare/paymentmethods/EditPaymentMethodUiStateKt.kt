/*
 * Each function returns a changed copy of the Data state, and Loading and Error pass through
 * unchanged. The search reducer uses the private filter to narrow the list.
 */
@file:JvmName("EditPaymentMethodUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData

internal fun EditPaymentMethodUiState.resetError(): EditPaymentMethodUiState {
    return when (this) {
        is EditPaymentMethodUiState.Data -> copy(errorData = null)
        else -> this
    }
}

/**
 * Every argument has a default, so an omitted one resets rather than keeps its value:
 * reduce(isUpdatePaymentMethodLoading = true) also clears any earlier success flag and error.
 */
internal fun EditPaymentMethodUiState.reduce(
    isUpdatePaymentMethodLoading: Boolean = false,
    isUpdatePaymentMethodSuccess: Boolean = false,
    errorData: ErrorData? = null
): EditPaymentMethodUiState {
    return when (this) {
        is EditPaymentMethodUiState.Data -> copy(
            isUpdatePaymentMethodLoading = isUpdatePaymentMethodLoading,
            isUpdatePaymentMethodSuccess = isUpdatePaymentMethodSuccess,
            errorData = errorData
        )

        EditPaymentMethodUiState.Error,
        EditPaymentMethodUiState.Loading -> this
    }
}

internal fun EditPaymentMethodUiState.reduce(query: String): EditPaymentMethodUiState {
    return when (this) {
        is EditPaymentMethodUiState.Data -> {
            copy(
                filteredPaymentMethods = if (query.isEmpty()) {
                    null
                } else {
                    filter(paymentMethods = paymentMethods, query = query)
                }
            )
        }

        EditPaymentMethodUiState.Loading,
        EditPaymentMethodUiState.Error -> this
    }
}

private fun filter(
    paymentMethods: List<PaymentMethodModel>,
    query: String
): List<PaymentMethodModel> {
    val keywords = query.split(" ").filterNot {
        it.isBlank()
    }

    // A method is kept only if each keyword appears, ignoring case, in its description or
    // reference; "visa 12" needs both.
    return paymentMethods.filter { paymentMethod ->
        keywords.all {
            (paymentMethod.description?.contains(it, ignoreCase = true) ?: false) ||
            paymentMethod.reference.contains(it, ignoreCase = true)
        }
    }
}
