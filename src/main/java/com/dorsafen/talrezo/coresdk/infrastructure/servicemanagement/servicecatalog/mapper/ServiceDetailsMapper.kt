/*
 * Copies the cycle and tariff type codes from a ServiceDetailsModel into the
 * ServiceDetailsApiResponse that ActivateServiceRequestMapper places in its request, and carries
 * no other fields.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.ServiceDetailsApiResponse
import javax.inject.Inject

class ServiceDetailsMapper @Inject constructor() {

    fun mapToServiceDetailsApiResponse(model: ServiceDetailsModel) : ServiceDetailsApiResponse = ServiceDetailsApiResponse(
        cycleTypeCode = model.cycleTypeCode,
        tariffTypeCode = model.tariffTypeCode
    )
}
