/*
 * Builds the domain model of a primary profile from its API response. It defaults a missing locked
 * flag to false and parses the additive status string with valueOf, which throws on an unknown
 * name. The digital service list goes to PrimaryDigitalServiceMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PrimaryProfileApiResponse
import javax.inject.Inject

internal class PrimaryProfileMapper @Inject constructor(
    private val primaryDigitalServiceMapper: PrimaryDigitalServiceMapper
) {

    fun mapToPrimaryProfileModel(entity: PrimaryProfileApiResponse): PrimaryProfileModel =
        PrimaryProfileModel(
            locked = entity.locked ?: false,
            profileId = entity.profileId,
            alias = entity.alias,
            additiveStatus = AdditiveStatus.valueOf(entity.additiveStatus),
            contractNumber = entity.contractNumber,
            digitalServices = entity.digitalServices?.let {
                // A missing list stays null, which is kept distinct from an empty list; an empty
                // list maps to an empty list.
                primaryDigitalServiceMapper.mapToPrimaryDigitalServiceModelList(it)
            }
        )
}
