/*
 * Gson decodes one payment method from JSON into this class; reference and method are non-null,
 * while description and iban are nullable.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodApiResponse(
    @SerializedName("reference")
    val reference: String,

    @SerializedName("method")
    val method: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("iban")
    val iban: String?
)
