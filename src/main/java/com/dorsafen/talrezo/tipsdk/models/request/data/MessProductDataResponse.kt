/*
 * Product data holding optional attributes, an optional price list and an optional single price.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class MessProductDataResponse(
    val attributes: List<MessAttributeResponse>?,

    val prices: List<MessPriceResponse>?,

    val price: MessPriceResponse?
)  : Serializable {
    /**
     * Reads the first entry of prices and ignores the price field, so it gives null when prices is
     * null or empty.
     */
    fun getProductPrice(): MessPriceResponse? {
        return prices?.firstOrNull()
    }
}
