/*
 * Gson model of the two kOffline strings nested under an operator entry's lam key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap

import com.google.gson.annotations.SerializedName

data class LamApiResponse(
    @SerializedName("kOffline0")
    val kOffline0: String,
    @SerializedName("kOffline1")
    val kOffline1: String
)
