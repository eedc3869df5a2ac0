/*
 * Maps a list of detailed usage-rule responses to domain models. Each service's identifiers and
 * name are copied, and its nested rules are delegated to UsageRulesMapper.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.DetailedUsageRulesModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.DetailedUsageRulesApiResponse

import javax.inject.Inject

class DetailedUsageRulesMapper @Inject constructor(
    private val usageRulesMapper: UsageRulesMapper
) {

    fun mapToDetailedUsageRulesModelList(
        usageRules: List<DetailedUsageRulesApiResponse>
    ): List<@JvmSuppressWildcards DetailedUsageRulesModel> = usageRules.map {
        mapToDetailedUsageRulesModel(it)
    }

    private fun mapToDetailedUsageRulesModel(
        usageRules: DetailedUsageRulesApiResponse
    ): DetailedUsageRulesModel = with(usageRules) {
        // The parameter shadows the receiver's property of the same name, so this.usageRules is
        // needed to pass the response's rules rather than the response itself.
        DetailedUsageRulesModel(
            serviceId = serviceId,
            serviceTypeId = serviceTypeId,
            name = name,
            usageRules = usageRulesMapper.mapToUsageRulesModel(this.usageRules)
        )
    }
}
