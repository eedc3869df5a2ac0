/*
 * Pairs a service's id, type id and name with a nested UsageRulesApiResponse object, all filled by
 * Gson from matching JSON keys.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

data class DetailedUsageRulesApiResponse(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("usageRules")
    val usageRules: UsageRulesApiResponse,
)
