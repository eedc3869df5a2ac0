package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The currency of an ECCostApiResponse, with its name and symbol as sent.
 */
data class ECCurrencyApiResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("symbol")
    val symbol: String,
) : Serializable
