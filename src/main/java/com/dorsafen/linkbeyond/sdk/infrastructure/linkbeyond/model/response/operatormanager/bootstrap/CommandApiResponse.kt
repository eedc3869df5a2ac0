/*
 * Gson model carrying two optional command strings, read from the JSON keys zero and one.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap

import com.google.gson.annotations.SerializedName

data class CommandApiResponse(
    @SerializedName("zero")
    val commandZero: String? = null,
    @SerializedName("one")
    val commandOne: String? = null
)
