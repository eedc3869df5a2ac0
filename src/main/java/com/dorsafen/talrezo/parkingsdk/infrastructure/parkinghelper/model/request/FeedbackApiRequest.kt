/*
 * Holds the body of one parking feedback call, which Gson serializes under field names identical
 * to the property names.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.model.request

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * parkDate is already a formatted string rather than a Date, so the sender decides its exact text
 * format.
 */
data class FeedbackApiRequest(
    @SerializedName("polygonId")
    val polygonId: String,
    @SerializedName("transactionId")
    val transactionId: Long,
    @SerializedName("evaluation")
    val evaluation: EvaluationType,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("parkDate")
    val parkDate: String
): Serializable
