/*
 * Renders OnboardingAssociateInfoContent with one fixed contract whose owner and email are empty
 * and whose optional fields are null, so it can be drawn without real data; the selection callback
 * discards both of its arguments.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel

@Composable
internal fun AssociateInfoContentPreview() {
    val contractModel = ContractModel(
        contractId = 2L,
        alias = null,
        owner = "",
        email = "",
        address = null,
        location = null,
        country = null,
        phoneNumber = null
    )

    // The list is empty, so the content is drawn with zero payment methods.
    val paymentMethodModel = emptyList<PaymentMethodModel>()
    OnboardingAssociateInfoContent(
        contractModel,
        paymentMethodModel,
        onPaymentMethodSelected = { _, _ -> }
    )
}
