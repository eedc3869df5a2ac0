package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Specific information about a certain Mess product
 *
 * @property attributes attributes available with this product
 * @property prices possible prices for this product
 * @property price media price of this product
 */
data class MessProductDataApiResponse(
    @SerializedName("attributes") val attributes: List<MessAttributeApiResponse>?,
    @SerializedName("prices") val prices: List<MessPriceApiResponse>?,
    @SerializedName("media_price") val price: MessPriceApiResponse?,
) : Serializable
