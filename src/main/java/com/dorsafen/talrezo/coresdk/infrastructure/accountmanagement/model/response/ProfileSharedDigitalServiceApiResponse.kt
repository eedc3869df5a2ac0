/*
 * Holds one digital service shared with a profile, as Gson builds it from the JSON keys named in
 * @SerializedName.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Of these properties, only usageRules is declared nullable.
 */
data class ProfileSharedDigitalServiceApiResponse(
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
