/*
 * Maps a list of profile-shared digital service API responses to domain models, element by element
 * and in order. Each status string is parsed into a ServiceStatus, and any usage rules are passed
 * to UsageRulesMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSharedDigitalServiceModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ProfileSharedDigitalServiceApiResponse
import javax.inject.Inject

internal class ProfileSharedDigitalServiceMapper @Inject constructor(
    private val usageRulesMapper: UsageRulesMapper
) {

    fun mapToProfileSharedDigitalServiceModel(
        entity: List<ProfileSharedDigitalServiceApiResponse>
    ) : List<ProfileSharedDigitalServiceModel> = entity.map {
        // One element whose status names no ServiceStatus constant makes the whole list mapping
        // throw. Missing usage rules stay null.
        ProfileSharedDigitalServiceModel(
            serviceId = it.serviceId,
            serviceTypeId = it.serviceTypeId,
            name = it.name,
            status = ServiceStatus.valueOf(it.status),
            usageRules = it.usageRules?.let { usageRules ->
                usageRulesMapper.mapToUsageRulesModel(usageRules)
            }
        )
    }
}
