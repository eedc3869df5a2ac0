/*
 * A consumed quantity and its unit, read from JSON. Either may be absent and is then null.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConsumptionApiResponse(
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("unit") val unit: String? = null
) : Serializable
