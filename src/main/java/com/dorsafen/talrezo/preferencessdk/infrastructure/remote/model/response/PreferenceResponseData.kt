/*
 * Holds one preference read back from the remote service; Gson fills each field from its named
 * key, and the timestamps stay null when absent.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class PreferenceResponseData(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("createdAt")
    val createdAt: Date? = null,
    @SerializedName("updatedAt")
    val updatedAt: Date? = null
): Serializable
