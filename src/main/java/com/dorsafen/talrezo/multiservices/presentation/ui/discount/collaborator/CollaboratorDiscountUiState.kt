/*
 * Models the collaborator discount screen as Loading, Error, or Data holding a voucher code with
 * optional countdown text and expiration date.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator

import java.util.Date

sealed class CollaboratorDiscountUiState {

    data object Loading : CollaboratorDiscountUiState()

    data class Data(
        val voucherCode: String,
        val counterTimeFormatted: String?,
        val expirationDate: Date?
    ): CollaboratorDiscountUiState()

    data object Error : CollaboratorDiscountUiState()
}
