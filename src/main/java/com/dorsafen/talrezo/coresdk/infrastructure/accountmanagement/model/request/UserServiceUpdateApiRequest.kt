/*
 * Pairs a service type id with its usage rules as a JSON body for Gson, reusing the response model
 * for the rules.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.UsageRulesApiResponse
import com.google.gson.annotations.SerializedName

data class UserServiceUpdateApiRequest(
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("usageRules")
    val usageRules: UsageRulesApiResponse
)
