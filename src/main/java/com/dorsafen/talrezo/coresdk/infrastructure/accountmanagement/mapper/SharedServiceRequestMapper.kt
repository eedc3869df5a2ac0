/*
 * Builds the shared-service API request list from domain requests, reusing UsageRulesMapper to
 * turn each request's usage rules into their API form.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.SharedServiceRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.SharedServiceApiRequest
import javax.inject.Inject

internal class SharedServiceRequestMapper @Inject constructor(
    private val usageRulesMapper: UsageRulesMapper
) {
    fun mapToSharedServiceApiRequest(entity: List<SharedServiceRequest>): List<SharedServiceApiRequest> {
        // Each request maps to exactly one API request in the same order, with its serviceTypeId
        // copied unchanged.
        return entity.map { request ->
            SharedServiceApiRequest(
                serviceTypeId = request.serviceTypeId,
                usageRules = usageRulesMapper.mapToUsageRulesApiResponse(request.usageRules)
            )
        }
    }

}
