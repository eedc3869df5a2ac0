/*
 * Holds a message body read from an event by Gson; title, content and metadata may be null, while
 * tag is declared non-null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response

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
