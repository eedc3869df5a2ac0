/*
 * Holds one text, price and action entry from a subscription detail response.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike ModalitySubscriptionInfoApiResponse, action stays a raw String here.
 */
data class ModalitySubscriptionInfoDetailApiResponse (
    @SerializedName("text")
    val text: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("action")
    val action: String,
)
