/*
 * Models the payment method editing screen as one of three states: loading, error or data. Only
 * the data state holds the payment methods, an optional filtered subset, the filter bar flag, an
 * optional error and the update loading and success flags.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData

sealed class EditPaymentMethodUiState {

    data object Loading : EditPaymentMethodUiState()

    data object Error : EditPaymentMethodUiState()

    /**
     * filteredPaymentMethods is private, so callers read availablePaymentMethods; null means no
     * filter is applied, and currentPaymentMethod has no default, so every construction must pass
     * it.
     */
    data class Data(
        val paymentMethods: List<PaymentMethodModel>,
        private val filteredPaymentMethods: List<PaymentMethodModel>? = null,
        val showFilterBar: Boolean,
        val errorData: ErrorData? = null,
        val isUpdatePaymentMethodLoading: Boolean = false,
        val isUpdatePaymentMethodSuccess: Boolean = false,
        val currentPaymentMethod: PaymentMethodModel?
    ) : EditPaymentMethodUiState() {

        // The filtered list while a search query is active, otherwise the full list
        val availablePaymentMethods: List<PaymentMethodModel>
            get() = filteredPaymentMethods ?: paymentMethods
    }
}
