/*
 * Describes one phase of a button, with its status, flags and optional per-language labels parsed
 * as ButtonPhaseLabelApiResponse.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBButtonPhaseStatus
import com.google.gson.annotations.SerializedName

/**
 * The "name" key fills phaseStatus and the "label" key fills buttonPhaseLabelList.
 */
data class ButtonPhaseApiResponse(
    @SerializedName("name")
    val phaseStatus: LBButtonPhaseStatus,
    @SerializedName("disable")
    val disable: Boolean? = null,
    @SerializedName("background")
    val background: Boolean,
    @SerializedName("label")
    val buttonPhaseLabelList: List<ButtonPhaseLabelApiResponse>? = null,
)
