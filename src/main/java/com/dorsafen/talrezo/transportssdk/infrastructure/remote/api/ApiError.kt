/*
 * Gson model of an API error body: errorCode and message are declared non-null, while system,
 * reasonCode and params are nullable and may be missing from the JSON.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.api

import com.google.gson.annotations.SerializedName

internal data class ApiError(
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("message")
    val errorMessage: String,
    @SerializedName("system")
    val system: String?,
    @SerializedName("reasonCode")
    val reasonCode: String?,
    @SerializedName("params")
    val params: List<String>?
)
