package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of a single preference update; the id travels in the URL path.
 */
data class PreferenceUpdateRequestData(
    @SerializedName("value")
    val value: String
): Serializable
