package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * General information about a Mess product
 *
 * @property id Product ID
 * @property name name of the product
 * @property type type of the product
 * @property operator Name of the operator
 */
data class MessProductApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("operator") val operator: String
) : Serializable
