/*
 * A single context entry inside SpeechProcessorApiRequest's "context" list, and its name may be
 * null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager

import com.google.gson.annotations.SerializedName

data class SpeechProcessorContextApiRequest(
    @SerializedName("name")
    val name: String? = null
)
