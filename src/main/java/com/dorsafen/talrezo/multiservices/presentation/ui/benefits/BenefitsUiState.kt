/*
 * Benefits screen state: initializing, or data with a balance string and an optional
 * expiring-voucher count and expiring balance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.benefits

sealed class BenefitsUiState {
    data class Data(
        val balance: String,
        val expiringVouchersCount: Int?,
        val expiringBalance: String?
    ) : BenefitsUiState()

    data object Initializing : BenefitsUiState()
}
