/*
 * Holds a short view of a profile that Gson builds from JSON, listing its digital services as
 * summary objects.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * The properties type, locked and digitalServices are declared nullable.
 */
data class ProfileSummaryApiResponse(
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("locked")
    val locked: Boolean?,
    @SerializedName("digitalServices")
    val digitalServices: List<DigitalServiceSummaryApiResponse>?
)
