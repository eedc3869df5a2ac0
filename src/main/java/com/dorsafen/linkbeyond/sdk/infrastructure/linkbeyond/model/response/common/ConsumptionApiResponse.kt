/*
 * Gson model of a consumption reply: a quantity and its unit, both optional.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common

import com.google.gson.annotations.SerializedName

data class ConsumptionApiResponse(
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("unit") val unit: String? = null
)
