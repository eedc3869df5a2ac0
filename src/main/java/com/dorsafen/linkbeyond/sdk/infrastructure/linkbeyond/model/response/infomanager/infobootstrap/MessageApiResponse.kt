/*
 * Gson target for one message: the "text" string and the numeric "timestamp" read as a Long, both
 * nullable.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class MessageApiResponse(
    @SerializedName("text") val text: String? = null,
    @SerializedName("timestamp") val timestamp: Long? = null
)
