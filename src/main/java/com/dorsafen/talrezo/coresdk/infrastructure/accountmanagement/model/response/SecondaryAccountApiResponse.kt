/*
 * Holds a secondary account that Gson builds from JSON, together with the services shared with it
 * and an optional payment method.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the profile types, sharedDigitalServices is a non-null list here; alias, email,
 * phoneNumber and paymentMethod are nullable.
 */
data class SecondaryAccountApiResponse(
    @SerializedName("secondaryAccountId")
    val secondaryAccountId: String,
    @SerializedName("contractNumber")
    val contractNumber: Long,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("sharedDigitalServices")
    val sharedDigitalServices: List<UserSharedDigitalServiceApiResponse>,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodApiResponse?
)
