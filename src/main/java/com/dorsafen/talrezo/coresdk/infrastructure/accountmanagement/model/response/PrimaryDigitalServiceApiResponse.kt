/*
 * Gson decodes a primary digital service from JSON into this class, nesting a payment method and
 * roaming details as their own response types.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * locked is a nullable Boolean, so null and false must be told apart.
 */
data class PrimaryDigitalServiceApiResponse(
    @SerializedName("serviceId")
    val serviceId: String,

    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("locked")
    val locked: Boolean?,

    @SerializedName("status")
    val status: String,

    @SerializedName("availableActions")
    val availableActions: String?,

    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodApiResponse?,

    @SerializedName("roamingDetails")
    val roamingDetails: RoamingDetailsApiResponse?
)
