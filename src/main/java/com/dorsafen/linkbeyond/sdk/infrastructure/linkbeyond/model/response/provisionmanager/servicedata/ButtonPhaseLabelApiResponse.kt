/*
 * Carries the texts of a label for one language, plus optional voice options parsed as
 * ButtonPhaseLabelVoiceApiResponse.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * The "voice" key fills buttonPhaseLabelVoiceList.
 */
data class ButtonPhaseLabelApiResponse(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("textOutside")
    val textOutside: String,
    @SerializedName("textInside")
    val textInside: String,
    @SerializedName("voice")
    val buttonPhaseLabelVoiceList: List<ButtonPhaseLabelVoiceApiResponse>? = null,
)
