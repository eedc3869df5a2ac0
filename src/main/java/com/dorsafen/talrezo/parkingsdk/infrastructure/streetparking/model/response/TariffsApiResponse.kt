/*
 * One tariff step as Gson reads it: a charged duration and a duration, both whole numbers, with
 * their cost.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response

import com.google.gson.annotations.SerializedName

data class TariffsApiResponse(
    @SerializedName("chargedDuration") val chargedDuration: Long,
    @SerializedName("duration") val duration: Long,
    @SerializedName("cost") val cost: Double
)
