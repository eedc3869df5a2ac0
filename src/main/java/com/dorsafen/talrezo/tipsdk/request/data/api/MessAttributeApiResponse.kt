/*
 * Gson reads a JSON attribute object into this Serializable class, keeping its "values" array as a
 * typed list.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessAttributeApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("values") val values: List<MessValueFieldApiResponse>
) : Serializable
