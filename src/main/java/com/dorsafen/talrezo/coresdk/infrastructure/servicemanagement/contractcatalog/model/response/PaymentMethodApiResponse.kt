/*
 * Gson shape of one payment method entry, whose method and state stay raw strings until
 * PaymentMethodMapper converts them to enums.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.model.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodApiResponse(
    @SerializedName("reference")
    val reference: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("state")
    val state: String
)
