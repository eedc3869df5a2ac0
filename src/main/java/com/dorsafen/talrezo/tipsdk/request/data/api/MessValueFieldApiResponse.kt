/*
 * Holds one value field parsed by Gson, with its id, its string value and an integer sequence.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessValueFieldApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("value") val value: String,
    @SerializedName("sequence") val sequence: Int,
) : Serializable
