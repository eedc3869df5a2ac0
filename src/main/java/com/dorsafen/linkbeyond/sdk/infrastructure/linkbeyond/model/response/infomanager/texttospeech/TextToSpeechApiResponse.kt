/*
 * Holds a decoded text-to-speech reply: a return status, an error code, and the synthesized audio
 * as a Base64 string that stays null when absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.texttospeech

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.google.gson.annotations.SerializedName

data class TextToSpeechApiResponse(
    @SerializedName("returnApp")
    val returnApp: ReturnApp,
    @SerializedName("errorCode")
    val errorCode: ErrorCode,
    @SerializedName("audioBase64")
    val audioBase64: String? = null,
)
