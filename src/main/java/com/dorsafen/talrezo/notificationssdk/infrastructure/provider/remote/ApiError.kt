/*
 * Holds the JSON error body the push server returns; Gson fills each field from the key in its
 * annotation, so "message" fills errorMessage.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote

import com.google.gson.annotations.SerializedName

internal data class ApiError(
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("message") val errorMessage: String,
    @SerializedName("system") val system: String?,
    @SerializedName("reasonCode") val reasonCode: String?,
    @SerializedName("params") val params: List<String>?,
)
