/*
 * Maps a label block: the "version" string, the numeric "date" read as a Long, and the "text"
 * array read into KeyValueApiResponse entries as keyValueList.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class LabelApiResponse(
    @SerializedName("version") val version: String? = null,
    @SerializedName("date") val date: Long? = null,
    @SerializedName("text") val keyValueList: List<KeyValueApiResponse>? = null
)
