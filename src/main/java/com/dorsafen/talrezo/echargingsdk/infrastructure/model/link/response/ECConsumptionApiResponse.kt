/*
 * Gson-mapped energy consumption from the API, holding the amount and its unit string as sent.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ECConsumptionApiResponse(
    @SerializedName("quantity")
    val quantity: Double,
    @SerializedName("unit")
    val unit: String,
) : Serializable
