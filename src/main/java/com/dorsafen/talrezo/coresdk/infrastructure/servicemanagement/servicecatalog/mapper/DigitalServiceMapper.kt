/*
 * Builds the DigitalServiceModel list from API responses in the same order. It copies the id and
 * name and hands each service's nested profiles to AvailableProfileMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.DigitalServiceApiResponse
import javax.inject.Inject

class DigitalServiceMapper @Inject constructor(
    private val availableProfileMapper: AvailableProfileMapper
) {
    fun mapToListOfDigitalServiceModel(response: List<DigitalServiceApiResponse>): List<DigitalServiceModel> {
        return response.map { item ->
            DigitalServiceModel(
                serviceTypeId = item.serviceTypeId,
                name = item.name,
                availableProfiles = item.availableProfiles?.let { availableProfileMapper.mapToAvailableProfileModel(it) }
            )
        }
    }
}
