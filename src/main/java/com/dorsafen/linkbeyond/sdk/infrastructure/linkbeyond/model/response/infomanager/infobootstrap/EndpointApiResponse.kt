/*
 * Describes one endpoint read by Gson from bootstrap data: its URL, how it authenticates, its
 * credentials and whether SSL pinning applies.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBAuthenticationType
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent key leaves authentication at NONE and sslPinning at
 * false.
 */
data class EndpointApiResponse(
    @SerializedName("authentication")
    val authentication: LBAuthenticationType = LBAuthenticationType.NONE,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("sslPinning")
    val sslPinning: Boolean = false,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("username")
    val username: String? = null
)
