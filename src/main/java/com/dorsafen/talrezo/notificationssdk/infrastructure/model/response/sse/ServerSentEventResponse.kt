/*
 * Gson-mapped server-sent event holding an id, an event name and a message as plain strings, each
 * nullable.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.model.response.sse

import com.google.gson.annotations.SerializedName

data class ServerSentEventResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("event")
    val event: String?,
    @SerializedName("message")
    val message: String?
)
