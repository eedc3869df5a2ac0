/*
 * Carries one preference as an id and value pair, serialized by Gson under those same JSON keys.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreferenceRequestData(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String
): Serializable
