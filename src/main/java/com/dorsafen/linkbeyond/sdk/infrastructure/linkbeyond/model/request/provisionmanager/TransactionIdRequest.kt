package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.google.gson.annotations.SerializedName

/**
 * Transaction id request value
 */
internal data class TransactionIdRequest(
    @SerializedName("transactionId")
    val transactionId: String
)
