/*
 * Turns the list of per-service updates in a user update into API requests, converting each one's
 * usage rules through UsageRulesMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.UserServiceUpdateRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.UserServiceUpdateApiRequest
import javax.inject.Inject

internal class UserServiceUpdateRequestMapper @Inject constructor(
    private val usageRulesMapper: UsageRulesMapper,
) {

    fun mapToUserServiceUpdateRequest(entity: List<UserServiceUpdateRequest>): List<UserServiceUpdateApiRequest> {
        // Output order and length match the input, and an empty list produces an empty list rather
        // than null.
        return entity.map { request ->
            UserServiceUpdateApiRequest(
                serviceTypeId = request.serviceTypeId,
                usageRules = usageRulesMapper.mapToUsageRulesApiResponse(request.usageRules)
            )
        }
    }

}
