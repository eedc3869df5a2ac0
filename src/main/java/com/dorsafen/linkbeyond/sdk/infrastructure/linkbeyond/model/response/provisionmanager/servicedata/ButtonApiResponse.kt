/*
 * Holds one button parsed from JSON by Gson: its type, three optional positions and a list of
 * phases, each parsed as ButtonPhaseApiResponse.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBButtonType
import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so the "name" key fills type.
 */
data class ButtonApiResponse(
    @SerializedName("name")
    val type: LBButtonType,
    @SerializedName("positionActive")
    val positionActive: Int?,
    @SerializedName("positionInfo")
    val positionInfo: Int?,
    @SerializedName("positionWatch")
    val positionWatch: Int?,
    @SerializedName("phase")
    val buttonPhaseList: List<ButtonPhaseApiResponse>,
)
