/*
 * Top-level speech processor body made of context entries, optional option entries, and optional
 * sound and text strings.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property names differ from the JSON keys: speechContextList is sent as "context" and
 * speechOptionList as "option".
 */
data class SpeechProcessorApiRequest(
    @SerializedName("context")
    val speechContextList: List<SpeechProcessorContextApiRequest>,
    @SerializedName("option")
    val speechOptionList: List<SpeechProcessorOptionApiRequest>? = null,
    @SerializedName("sound")
    val sound: String? = null,
    @SerializedName("text")
    val text: String? = null
)
