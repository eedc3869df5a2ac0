/*
 * One matched value of a speech parameter, read from the JSON key value.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.speechprocessor

import com.google.gson.annotations.SerializedName

data class SpeechProcessorMatchApiResponse(
    @SerializedName("value")
    val value: String? = null,
)
