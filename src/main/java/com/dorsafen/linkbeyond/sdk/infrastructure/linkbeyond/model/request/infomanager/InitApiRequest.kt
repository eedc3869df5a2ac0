/*
 * Gson request body carrying one required systemLang string.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager

import com.google.gson.annotations.SerializedName

data class InitApiRequest(
    @SerializedName("systemLang")
    val systemLang: String
)
