/*
 * Converts a domain ActivateServiceRequest into the ActivateServiceApiRequest sent to the API. It
 * copies contractId and documentIds unchanged and hands the payment method and service details to
 * the two injected mappers.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper

import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.ChosenPaymentMethodMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.request.ActivateServiceApiRequest
import javax.inject.Inject

class ActivateServiceRequestMapper @Inject constructor(
    private val paymentMethodMapper: ChosenPaymentMethodMapper,
    private val serviceDetailsMapper: ServiceDetailsMapper
) {
    fun mapToActivateServiceApiRequest(request: ActivateServiceRequest): ActivateServiceApiRequest {
        return ActivateServiceApiRequest(
            contractId = request.contractId,
            phoneNumber = request.phoneNumber?.toNullIfBlank(),
            paymentMethod = paymentMethodMapper.mapToChosenPaymentMethodApiRequest(request.paymentMethod),
            serviceDetails = request.serviceDetails?.let(serviceDetailsMapper::mapToServiceDetailsApiResponse),
            documentIds = request.documentIds
        )
    }
}
