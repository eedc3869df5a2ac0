/*
 * Converts a user's shared digital services from API responses into domain models, parsing the
 * status string into ServiceStatus and handing optional usage rules to UsageRulesMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.UserSharedDigitalServiceModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.UserSharedDigitalServiceApiResponse
import javax.inject.Inject

internal class UserSharedDigitalServiceMapper @Inject constructor(
    private val usageRulesMapper: UsageRulesMapper
) {
    fun mapToUserSharedDigitalServiceModel(entity: List<UserSharedDigitalServiceApiResponse>): List<UserSharedDigitalServiceModel> {
        // ServiceStatus.valueOf throws IllegalArgumentException on an unrecognised status, which
        // fails the entire list, and a service without usage rules keeps usageRules null.
        return entity.map { response ->
            UserSharedDigitalServiceModel(
                serviceId = response.serviceId,
                serviceTypeId = response.serviceTypeId,
                name = response.name,
                status = ServiceStatus.valueOf(response.status),
                usageRules = response.usageRules?.let { usageRules ->
                    usageRulesMapper.mapToUsageRulesModel(usageRules)
                }
            )
        }
    }

}
