/*
 * Gson maps an error response body into this shape; errorMessage reads the JSON "message" key, and
 * system, reasonCode and params may be absent.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.common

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
