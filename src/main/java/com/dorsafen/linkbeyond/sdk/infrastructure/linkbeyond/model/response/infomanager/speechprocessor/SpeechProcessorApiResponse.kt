/*
 * Holds a decoded speech-processing reply: Gson maps each SerializedName key to its property,
 * including nested parameters that each carry their own list of matched values.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.speechprocessor

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechIntent
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.google.gson.annotations.SerializedName

data class SpeechProcessorApiResponse(
    @SerializedName("returnApp")
    val returnApp: ReturnApp,
    @SerializedName("confidenceScore")
    val confidenceScore: Double,
    @SerializedName("intent")
    val intent: LBSpeechIntent? = null,
    @SerializedName("parameter")
    val speechParameterList: List<SpeechProcessorParameterApiResponse>? = null,
    @SerializedName("utterance")
    val utterance: String,
)
