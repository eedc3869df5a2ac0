/*
 * Pairs a lang string with an option list that Gson reads from the JSON key option, not
 * optionList.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class LangOptionApiResponse(
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("option")
    val optionList: List<OptionApiResponse>? = null
)
