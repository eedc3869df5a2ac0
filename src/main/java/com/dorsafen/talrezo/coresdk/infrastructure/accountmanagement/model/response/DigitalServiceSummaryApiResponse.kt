/*
 * Holds a digital service summary decoded by Gson from JSON.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Both locked and availableActions may be null, and availableActions is kept as a plain string.
 */
data class DigitalServiceSummaryApiResponse(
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
)
