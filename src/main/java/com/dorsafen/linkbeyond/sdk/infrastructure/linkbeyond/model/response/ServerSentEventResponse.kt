/*
 * Holds one server-sent event's id, event name and message, all nullable; message stays an
 * unparsed string.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response

import com.google.gson.annotations.SerializedName

data class ServerSentEventResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("event")
    val event: String?,
    @SerializedName("message")
    val message: String?
)
