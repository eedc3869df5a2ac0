/*
 * Gson request body with one optional text field that defaults to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager

import com.google.gson.annotations.SerializedName

data class TextToSpeechApiRequest(
    @SerializedName("text")
    val text: String? = null
)
