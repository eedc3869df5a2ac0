package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Class mapping response content for product price
 */
data class ProductPriceApiResponse(
    @SerializedName("min")
    val min: BigDecimal? = null,

    @SerializedName("max")
    val max: BigDecimal? = null
)
