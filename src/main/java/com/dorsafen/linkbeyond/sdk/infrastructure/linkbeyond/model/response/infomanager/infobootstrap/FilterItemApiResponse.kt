/*
 * Holds one filter entry, which Gson builds by reading each property from the JSON key named in
 * its annotation.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names: itemId fills id, button fills filterButton and
 * property fills propertyList.
 */
data class FilterItemApiResponse(
    @SerializedName("itemId")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("voiceName")
    val voiceName: String,
    @SerializedName("button")
    val filterButton: FilterButtonApiResponse? = null,
    @SerializedName("property")
    val propertyList: List<String>? = null,
    @SerializedName("type")
    val typeList: List<String>? = null
)
