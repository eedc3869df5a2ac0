/*
 * One named parameter of a speech reply, with its matched values read from the JSON key match.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.speechprocessor

import com.google.gson.annotations.SerializedName

data class SpeechProcessorParameterApiResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("match")
    val speechProcessorMatchList: List<SpeechProcessorMatchApiResponse>? = null,
)
