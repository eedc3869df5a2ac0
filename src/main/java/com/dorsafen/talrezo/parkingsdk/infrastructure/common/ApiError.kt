/*
 * Carries a JSON error body filled by Gson; the JSON key message lands in errorMessage, while
 * system, reasonCode and params are typed nullable.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.common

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
