/*
 * Builds the request that activates a digital service, choosing an existing payment method by its
 * reference.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.mapper

import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import javax.inject.Inject

internal class ActivateServiceRequestMapper @Inject constructor() {

    fun mapToChosenPaymentMethodModel(
        contractId: Long?,
        phoneNumber: String,
        paymentMethod: PaymentMethodModel?
    ): ActivateServiceRequest {
        // checkNotNull throws IllegalStateException when contractId is null, so a missing contract
        // fails here instead of being sent. newPaymentMethod is always null. A null paymentMethod
        // still yields a ChosenPaymentMethodModel, only with a null reference.
        return ActivateServiceRequest(
            contractId = checkNotNull(contractId),
            phoneNumber = phoneNumber.toNullIfBlank(),
            paymentMethod = ChosenPaymentMethodModel(
                reference = paymentMethod?.reference,
                newPaymentMethod = null
            )
        )
    }
}
