/*
 * Describes one profile for Gson, reading each property from the same-named JSON key; type may be
 * null, and digitalServices nests the profile's service entries or is null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model

import com.google.gson.annotations.SerializedName

data class ProfileSummaryEntity(
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("type")
    val type: String?,
    @SerializedName("digitalServices")
    val digitalServices: List<DigitalServiceSummaryEntity>?
)
