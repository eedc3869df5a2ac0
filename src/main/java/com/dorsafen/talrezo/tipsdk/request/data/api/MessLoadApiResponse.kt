/*
 * Gson fills this Serializable class from a load response, with "progress" as an Int and "data" as
 * a field list.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessLoadApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("progress") val progress: Int,
    @SerializedName("data") val data: List<MessFieldApiResponse>
) : Serializable
