/*
 * Holds one product setting parsed by Gson, pairing an attribute's id and name with a value's id
 * and name.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessProductSettingsApiResponse(
    @SerializedName("attr_id") val attrId: String,
    @SerializedName("attr_name") val attrName: String,
    @SerializedName("value_id") val valueId: String,
    @SerializedName("value_name") val valueName: String
) : Serializable
