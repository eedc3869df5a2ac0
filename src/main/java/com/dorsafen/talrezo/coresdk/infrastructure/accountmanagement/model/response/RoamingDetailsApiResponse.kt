/*
 * Holds roaming details that Gson builds from JSON, where only contract is declared non-null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * virtualCard and electricRules are nullable.
 */
data class RoamingDetailsApiResponse(
    @SerializedName("contract")
    val contract: String,
    @SerializedName("virtualCard")
    val virtualCard: String?,
    @SerializedName("electricRules")
    val electricRules: ElectricRulesApiResponse?
)
