/*
 * Gson shape of an error response body; the JSON key "message" fills errorMessage, and only
 * system, reasonCode and params are nullable.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.common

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
