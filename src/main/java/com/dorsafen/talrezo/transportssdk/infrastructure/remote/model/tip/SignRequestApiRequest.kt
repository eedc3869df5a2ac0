/*
 * Body of the sign-request POST, where metadata is a plain string rather than a nested object and
 * Gson writes price as a JSON number.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SignRequestApiRequest(
    @SerializedName("request") val request: String,
    @SerializedName("activityId") val activityId: String,
    @SerializedName("metadata") val metadata: String,
    @SerializedName("price")
    val price: BigDecimal
)
