/*
 * A cost read from JSON: the amount under value and its currency. Both are declared non-null with
 * no default.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CostApiResponse(
    @SerializedName("value") val value: Double,
    @SerializedName("currency") val currency: CurrencyApiResponse
) : Serializable
