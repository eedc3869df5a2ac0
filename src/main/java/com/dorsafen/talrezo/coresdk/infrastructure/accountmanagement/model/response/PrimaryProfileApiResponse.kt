/*
 * Holds a primary profile that Gson builds from JSON, with each property bound to its JSON key
 * through @SerializedName.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * The contractNumber property is filled from the JSON key contractId; locked and digitalServices
 * are the nullable properties.
 */
data class PrimaryProfileApiResponse(
    @SerializedName("locked")
    val locked: Boolean?,
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("additiveStatus")
    val additiveStatus: String,
    @SerializedName("contractId")
    val contractNumber: Long,
    @SerializedName("digitalServices")
    val digitalServices: List<PrimaryDigitalServiceApiResponse>?
)
