/*
 * Gson target for a QR code string and its expiration, read into a java.util.Date.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CollaboratorsQrCodesApiResponse(
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("expirationDate") val expirationDate: Date,
)
