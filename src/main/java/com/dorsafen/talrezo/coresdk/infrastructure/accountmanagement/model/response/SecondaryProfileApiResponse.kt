package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Response model for secondary profile api.
 */
internal data class SecondaryProfileApiResponse(
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("sharedDigitalServices")
    val sharedDigitalServices: List<ProfileSharedDigitalServiceApiResponse>?
)
