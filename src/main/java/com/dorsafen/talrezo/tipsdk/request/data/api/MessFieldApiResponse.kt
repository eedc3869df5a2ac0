/*
 * A string name and value pair that Gson reads from JSON; it is Serializable for Java
 * serialization.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessFieldApiResponse(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String
) : Serializable
