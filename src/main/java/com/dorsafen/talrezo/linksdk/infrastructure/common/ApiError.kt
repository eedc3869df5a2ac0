package com.dorsafen.talrezo.linksdk.infrastructure.common

import com.google.gson.annotations.SerializedName

/**
 * This data class represents an API error response received from the server.
 *
 * @property errorCode The API error code.
 * @property errorMessage The API error message.
 */
internal data class ApiError(
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("message") val errorMessage: String,

    @SerializedName("system") val system: String?,
    @SerializedName("reasonCode") val reasonCode: String?,
    @SerializedName("params") val params: List<String>?
)
