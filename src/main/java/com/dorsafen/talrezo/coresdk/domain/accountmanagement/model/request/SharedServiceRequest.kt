/*
 * A serializable request that pairs a numeric service type id with the usage rules to apply to it.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.UsageRulesModel
import java.io.Serializable

data class SharedServiceRequest(
    val serviceTypeId: Int,
    val usageRules: UsageRulesModel
) : Serializable
