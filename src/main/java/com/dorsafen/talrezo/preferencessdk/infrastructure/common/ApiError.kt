/*
 * Describes the JSON error body the server sends, mapping each field by its serialized key;
 * system, reasonCode and params may be absent.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.common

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
