/*
 * Reads a pay-go button's label text and its state, which Gson turns into an LBButtonState.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBButtonState
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other response classes here, both properties are non-null and have no defaults.
 */
data class PayGoButtonApiResponse(
    @SerializedName("text")
    val text: String,

    @SerializedName("buttonState")
    val buttonState: LBButtonState

)
