/*
 * Gson-mapped payment method from the remote API: reference and method type are non-nullable,
 * while description and IBAN are nullable and default to null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.paymentmethods

import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.PaymentMethodTypeRemoteEntity
import com.google.gson.annotations.SerializedName

data class PaymentMethodRemoteEntity(
    @SerializedName("reference")
    val reference: String,
    @SerializedName("method")
    val method: PaymentMethodTypeRemoteEntity,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("iban")
    val iban: String? = null
)
