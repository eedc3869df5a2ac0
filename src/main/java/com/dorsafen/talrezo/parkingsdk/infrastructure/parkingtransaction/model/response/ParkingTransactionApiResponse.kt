/*
 * Gson response for one parking transaction, holding either session or pass data.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response

import com.google.gson.annotations.SerializedName

/**
 * transactionType is a raw string, and both session and pass are nullable; nothing here checks
 * that they agree.
 */
data class ParkingTransactionApiResponse(
    @SerializedName("transactionType") val transactionType: String,
    @SerializedName("session") val session: SessionTransactionApiResponse? = null,
    @SerializedName("pass") val pass: PassTransactionApiResponse? = null
)
