/*
 * Turns lists of AvailableProfileApiResponse into AvailableProfileModel lists. It works both as a
 * page mapper whose mapItems reads only the page's items and as a plain list mapper, which
 * DigitalServiceMapper reuses for each service's nested profiles.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ProfileState
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ProfileTypeModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.AvailableProfileApiResponse
import javax.inject.Inject

class AvailableProfileMapper @Inject constructor() : PageEntityMapper<List<AvailableProfileApiResponse>, List<AvailableProfileModel>>() {

    /**
     * Only apiPage.items is read here, and no other data on the page is used by this override.
     */
    override fun mapItems(apiPage: ApiPage<List<AvailableProfileApiResponse>>): List<AvailableProfileModel> =
        mapToAvailableProfileModel(apiPage.items)

    fun mapToAvailableProfileModel(response: List<AvailableProfileApiResponse>): List<AvailableProfileModel> =
        response.map {
            AvailableProfileModel(
                profileId = it.profileId,
                type = ProfileTypeModel.valueOf(it.type),
                alias = it.alias,
                state = ProfileState.valueOf(it.state),
                lastUsageDate = it.lastUsageDate
            )
        }
}
