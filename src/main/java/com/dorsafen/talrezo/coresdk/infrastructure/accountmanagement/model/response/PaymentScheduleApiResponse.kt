/*
 * Gson reads both schedule ends by key, and either stays null when the JSON omits it.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

data class PaymentScheduleApiResponse(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?
)
