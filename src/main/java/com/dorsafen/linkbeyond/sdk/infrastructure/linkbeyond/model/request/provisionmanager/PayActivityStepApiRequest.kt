package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Gson skips the transient paymentAttachment and sends only its derived string instead, e.g. "abc"
 * becomes "{\"transactionId\":\"abc\"}", or null without an attachment.
 */
data class PayActivityStepApiRequest(
    @SerializedName("activityStepId")
    val activityStepId: String,
    @Transient
    val paymentAttachment: String?,
    @SerializedName("userAccessRequest")
    val userAccessRequest: UserAccessApiRequest
) {

    // Sent instead of the raw attachment, wrapped as a JSON transaction id object
    @SerializedName("paymentValidationAttachment")
    private val paymentValidationAttachment: String? =
        paymentAttachment?.let { Gson().toJson(TransactionIdRequest(it)) }
}
