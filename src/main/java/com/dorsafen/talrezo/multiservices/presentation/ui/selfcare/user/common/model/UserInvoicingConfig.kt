/*
 * Holds a user's invoicing choices; contract and payment method stay null until chosen, country
 * starts blank and sending notices starts off.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model

import com.dorsafen.talrezo.multiservices.domain.account.model.ContractsEntity
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity

data class UserInvoicingConfig(
    val contract: ContractsEntity? = null,
    val paymentMethod: PaymentMethodEntity? = null,
    val country: String = "",
    val isSendNoticeEnabled: Boolean = false
)
