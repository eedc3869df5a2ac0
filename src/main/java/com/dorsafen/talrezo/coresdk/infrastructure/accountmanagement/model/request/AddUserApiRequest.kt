/*
 * Gson request body for adding a user: alias, contract id, email, optional phone, shared services
 * and payment method.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ChosenPaymentMethodApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Payment method reuses the response type ChosenPaymentMethodApiResponse, so its JSON shape is set
 * by that class.
 */
data class AddUserApiRequest(
    @SerializedName("alias")
    val alias: String,

    @SerializedName("contractId")
    val contractId: Long,

    @SerializedName("email")
    val email: String,

    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @SerializedName("sharedDigitalServices")
    val sharedDigitalServices: List<SharedServiceApiRequest>,

    @SerializedName("paymentMethod")
    val paymentMethod: ChosenPaymentMethodApiResponse,
)
