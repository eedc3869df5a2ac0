/*
 * Gson model of a button's enabled and disabled labels and its current state.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBButtonState
import com.google.gson.annotations.SerializedName

/**
 * JSON keys enabled and disabled map onto enabledText and disabledText.
 */
data class InitButtonApiResponse (
    @SerializedName("enabled")
    val enabledText: String,
    @SerializedName("disabled")
    val disabledText: String,
    @SerializedName("buttonState")
    val buttonState: LBButtonState
)
