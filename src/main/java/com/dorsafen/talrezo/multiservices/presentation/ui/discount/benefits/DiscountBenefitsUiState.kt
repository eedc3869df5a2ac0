/*
 * Models the discount benefits screen as exactly one of four exclusive states; only Data carries
 * values, a NIF and a voucher code.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits

sealed class DiscountBenefitsUiState {

    data class Data(
        val nif: String,
        val voucherCode: String
    ) : DiscountBenefitsUiState()

    data object Loading : DiscountBenefitsUiState()

    data object Error : DiscountBenefitsUiState()

    data object UpdateRequired : DiscountBenefitsUiState()
}
