/*
 * Gson request body granting one shared digital service by type id, with usage rules that reuse
 * the response model UsageRulesApiResponse.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.UsageRulesApiResponse
import com.google.gson.annotations.SerializedName

data class SharedServiceApiRequest(
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("usageRules")
    val usageRules: UsageRulesApiResponse
)
