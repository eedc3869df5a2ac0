/*
 * Describes a payment read from JSON: a status string, a nested payment method entity, and an
 * optional payment date that Gson turns into a java.util.Date.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption

import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.paymentmethods.PaymentMethodRemoteEntity
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentInfoRemoteEntity(
    @SerializedName("status")
    val status: String,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodRemoteEntity,
    @SerializedName("paymentDate")
    val paymentDate: Date?
)
