/*
 * Gson model of one tier: a BigDecimal parameter and value, plus the nTicks count, all declared
 * non-null without defaults.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TierApiResponse(
    @SerializedName("parameter")
    val parameter: BigDecimal,
    @SerializedName("value")
    val value: BigDecimal,
    @SerializedName("nTicks")
    val numberOfTicks: Int
)
