/*
 * Gson request body for extending a session, carrying the added duration and the cost.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request

import com.google.gson.annotations.SerializedName

data class ExtendSessionRequestApiRequest(
    @SerializedName("duration") val duration: Long,
    @SerializedName("cost") val cost: Double,
)
