/*
 * Holds a filter button's gui flag and icon URL; the JSON key "icon" maps to iconUrl.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class FilterButtonApiResponse(
    @SerializedName("gui")
    val gui: Boolean? = null,
    @SerializedName("icon")
    val iconUrl: String? = null
)
