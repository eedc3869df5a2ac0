/*
 * Gson model of a currency: name is declared non-null, while symbol and image may be absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common

import com.google.gson.annotations.SerializedName

data class CurrencyApiResponse(
    @SerializedName("name") val name: String,
    @SerializedName("symbol") val symbol: String? = null,
    @SerializedName("image") val image: String? = null
)
