/*
 * Gson reads the contents "media" object into this class, mapping snake-case keys to camelCase
 * properties.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessPoMediaApiResponse(
    @SerializedName("type") val type: String,
    @SerializedName("serial_number") val serialNumber: String,
    @SerializedName("price") val price: MessPriceApiResponse?,
    @SerializedName("is_expired") val isExpired: Boolean,
    @SerializedName("is_profile_expired") val isProfileExpired: Boolean,
) : Serializable
