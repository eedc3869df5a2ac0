package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A chosen attribute value, sent when the product's attributes are set.
 */
data class MessAttributeSettingApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("value") val value: String
) : Serializable
