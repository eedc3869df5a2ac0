/*
 * Holds a predicted parking session window: the begin and end times Gson reads from the JSON keys
 * of the same names.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SessionPredictionApiResponse(
    @SerializedName("beginDateTime")
    val beginDateTime: Date,
    @SerializedName("endDateTime")
    val endDateTime: Date
)
