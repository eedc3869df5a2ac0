/*
 * Gson-mapped server-sent event message in which only tag is declared non-null. Title, content and
 * metadata are nullable.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.model.response.sse

import com.google.gson.annotations.SerializedName

data class ServerSentEventMessageResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("metadata")
    val metadata: String?
)
