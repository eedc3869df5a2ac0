/*
 * UI grouping of domain services shown together, with the payment method chosen for the group,
 * whether it may be edited, and a mobility flag that defaults to false.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel

data class PrimaryDigitalServiceUiModel(
    val services: List<PrimaryDigitalServiceModel>,
    val paymentMethod: PaymentMethodModel?,
    val allowEditPaymentMethod: Boolean,
    val isMobilityModalityActive: Boolean = false
)
