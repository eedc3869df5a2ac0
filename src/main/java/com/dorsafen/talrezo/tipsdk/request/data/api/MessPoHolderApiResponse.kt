/*
 * Gson reads the contents "holder" object, with its name and "fiscal_number" key, into this class.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessPoHolderApiResponse(
    @SerializedName("name") val name: String,
    @SerializedName("fiscal_number") val fiscalNumber: String
) : Serializable
