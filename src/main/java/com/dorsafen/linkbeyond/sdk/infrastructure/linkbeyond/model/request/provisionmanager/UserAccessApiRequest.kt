package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.google.gson.annotations.SerializedName

/**
 * Access parameters
 */
data class UserAccessApiRequest(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("alternativeLang")
    val alternativeLang: String,
    @SerializedName("authToken")
    val authToken: String?
)
