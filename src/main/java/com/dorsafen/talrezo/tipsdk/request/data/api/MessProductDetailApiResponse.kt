/*
 * Holds one product detail response that Gson parses from the JSON keys named in the annotations.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The settings and prices lists are nullable, so callers must handle them being absent.
 */
data class MessProductDetailApiResponse(
    @SerializedName("product") val product: MessProductApiResponse,
    @SerializedName("settings") val settings: List<MessProductSettingsApiResponse>?,
    @SerializedName("prices") val prices: List<MessPriceApiResponse>?
) : Serializable
