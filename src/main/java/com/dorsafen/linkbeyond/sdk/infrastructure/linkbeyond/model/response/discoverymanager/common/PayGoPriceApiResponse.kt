/*
 * Holds a pay-go price range: a currency code string with minimum and maximum amounts.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Amounts are BigDecimal, so decimal values keep their exact digits; the class does not check min
 * against max.
 */
data class PayGoPriceApiResponse(
    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("max")
    val max: BigDecimal? = null,

    @SerializedName("min")
    val min: BigDecimal? = null

)
