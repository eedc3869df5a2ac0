/*
 * Shape of the JSON error body that Gson decodes for authentication errors; @Keep stops shrinking
 * from removing the class that Gson fills by reflection.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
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
