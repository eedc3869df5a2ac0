/*
 * Wraps one page of digital services into a DigitalServicesDataModel. It takes the user type from
 * the page's response headers and the services from its items via DigitalServiceMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServicesDataModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.DigitalServiceApiResponse
import javax.inject.Inject

class DigitalServicesDataMapper @Inject constructor(
    private val digitalServiceMapper: DigitalServiceMapper
) {
    fun mapToDigitalServicesDataModel(
        response: ApiPage<List<DigitalServiceApiResponse>>
    ) : DigitalServicesDataModel = DigitalServicesDataModel(
        userType = response.additionalHeaders?.get("user-type")?.let { UserType.valueOf(it) },
        digitalServicesList = digitalServiceMapper.mapToListOfDigitalServiceModel(response.items)
    )
}
