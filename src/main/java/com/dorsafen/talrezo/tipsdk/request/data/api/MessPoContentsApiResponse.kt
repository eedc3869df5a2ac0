/*
 * Gson builds this from JSON, nesting the media, holder, contract and field records under one
 * contents object.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessPoContentsApiResponse(
    @SerializedName("media") val media: MessPoMediaApiResponse,
    @SerializedName("holder") val holder: MessPoHolderApiResponse?,
    @SerializedName("issuing") val issuing: List<MessFieldApiResponse>,
    @SerializedName("contracts") val contracts: List<MessPoContractApiResponse>,
    @SerializedName("usage") val usage: List<MessFieldApiResponse>?,
) : Serializable
