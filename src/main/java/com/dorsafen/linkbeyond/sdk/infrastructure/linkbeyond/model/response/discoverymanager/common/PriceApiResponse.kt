/*
 * Holds a price range whose currency is a nested CurrencyApiResponse object rather than the plain
 * string in PayGoPriceApiResponse.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.CurrencyApiResponse
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The unit name and value are both Strings, so unitValue is kept exactly as the JSON text gives it
 * and is not parsed as a number.
 */
data class PriceApiResponse(
    @SerializedName("currency")
    val currency : CurrencyApiResponse?=null,
    @SerializedName("max")
    val max : BigDecimal?=null,
    @SerializedName("min")
    val min :  BigDecimal?=null,
    @SerializedName("unitName")
    val unitName : String?=null,
    @SerializedName("unitValue")
    val unitValue : String?=null
)
