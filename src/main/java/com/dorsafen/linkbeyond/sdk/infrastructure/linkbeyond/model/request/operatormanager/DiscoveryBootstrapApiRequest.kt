/*
 * Request body with two optional user identifiers and a last-offline timestamp, each nullable and
 * defaulting to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.operatormanager

import com.google.gson.annotations.SerializedName

data class DiscoveryBootstrapApiRequest(
    @SerializedName("userCode")
    val userCode: String? = null,
    @SerializedName("userShortCode")
    val userShortCode: String? = null,
    @SerializedName("lastOfflineDate")
    val lastOfflineDate: Long? = null
)
