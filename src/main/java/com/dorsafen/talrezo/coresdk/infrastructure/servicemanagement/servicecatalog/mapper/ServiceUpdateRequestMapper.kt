/*
 * Builds the ServiceUpdateApiRequest from a ServiceUpdateRequest by forwarding only the payment
 * method through ChosenPaymentMethodMapper, so no other data on the domain request is sent.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ServiceUpdateRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.ChosenPaymentMethodMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.request.ServiceUpdateApiRequest
import javax.inject.Inject

class ServiceUpdateRequestMapper @Inject constructor(
    private val paymentMethodMapper: ChosenPaymentMethodMapper
) {
    fun mapToServiceUpdateApiRequest(request: ServiceUpdateRequest): ServiceUpdateApiRequest {
        return ServiceUpdateApiRequest(
            paymentMethod = paymentMethodMapper.mapToChosenPaymentMethodApiRequest(request.paymentMethod)
        )
    }
}
