/*
 * Holds one lang and text pair from the JSON keys of the same names.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class LangTextApiResponse(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("text")
    val text: String
)
