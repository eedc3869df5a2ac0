/*
 * Gson request body for a payment method: owner name, email, and optional IBAN, debit-warning
 * flag, threshold and country.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only method, ownerName and email are required; the other four are nullable.
 */
data class PaymentMethodApiRequest(
    @SerializedName("method")
    val method: String,

    @SerializedName("ownerName")
    val ownerName: String,

    @SerializedName("iban")
    val iban: String?,

    @SerializedName("email")
    val email: String,

    @SerializedName("emailDebitWarning")
    val emailDebitWarning: Boolean?,

    @SerializedName("amountThreshold")
    val amountThreshold: Long?,

    @SerializedName("country")
    val country: String?,
)
