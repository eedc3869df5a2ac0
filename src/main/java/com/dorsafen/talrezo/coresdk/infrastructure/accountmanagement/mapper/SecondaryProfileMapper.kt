/*
 * Builds the domain model of a secondary profile from its API response. It copies id and alias and
 * passes the shared digital services list to ProfileSharedDigitalServiceMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryProfileApiResponse
import javax.inject.Inject

internal class SecondaryProfileMapper @Inject constructor(
    private val profileSharedDigitalServiceMapper: ProfileSharedDigitalServiceMapper
) {

    fun mapToSecondaryProfileModel(entity: SecondaryProfileApiResponse): SecondaryProfileModel =
        SecondaryProfileModel(
            profileId = entity.profileId,
            alias = entity.alias,
            sharedDigitalServices = entity.sharedDigitalServices?.let {
                // Runs only when the list is present: null stays null, and an empty list maps to
                // an empty list.
                profileSharedDigitalServiceMapper.mapToProfileSharedDigitalServiceModel(
                    it
                )
            }
        )
}
