/*
 * Holds a filter read by Gson: its items from the short JSON key "itm" and an optional maxOptions
 * limit.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class FilterApiResponse(
    @SerializedName("itm")
    val filterItemList: List<FilterItemApiResponse>? = null,
    @SerializedName("maxOptions")
    val maxOptions: Int? = null
)
