package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Response model for user shared digital service api.
 */
data class UserSharedDigitalServiceApiResponse(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("usageRules")
    val usageRules: UsageRulesApiResponse?
)
