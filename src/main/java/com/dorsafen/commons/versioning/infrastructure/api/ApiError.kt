/*
 * Gson model of an HTTP error body; Gson can leave the non-null errorCode and errorMessage null
 * when the body lacks them.
 */
package com.dorsafen.commons.versioning.infrastructure.api

import com.google.gson.annotations.SerializedName

internal data class ApiError(
        @SerializedName("errorCode") val errorCode: String,
        @SerializedName("message") val errorMessage: String,
        @SerializedName("system") val system: String?,
        @SerializedName("reasonCode") val reasonCode: String?,
        @SerializedName("params") val params: List<String>?
)
