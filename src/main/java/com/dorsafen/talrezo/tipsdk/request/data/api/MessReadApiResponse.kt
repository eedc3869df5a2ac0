package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response of the MESS API with the contents read for an id
 *
 * @property id read id
 * @property poContents contents that were read
 */
data class MessReadApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("data") val poContents: MessPoContentsApiResponse?
) : Serializable
