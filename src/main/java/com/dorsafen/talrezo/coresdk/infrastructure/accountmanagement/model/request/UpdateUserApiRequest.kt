/*
 * Gson request body for a user update; all five fields, payment method included, are nullable.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ChosenPaymentMethodApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Unlike AddUserApiRequest, the contract goes out under the key contractNumber, and services use
 * UserServiceUpdateApiRequest instead of SharedServiceApiRequest.
 */
data class UpdateUserApiRequest(
    @SerializedName("alias")
    val alias: String?,

    @SerializedName("contractNumber")
    val contractNumber: Long?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("sharedDigitalServices")
    val sharedDigitalServices: List<UserServiceUpdateApiRequest>?,

    @SerializedName("paymentMethod")
    val paymentMethod: ChosenPaymentMethodApiResponse?,
)
