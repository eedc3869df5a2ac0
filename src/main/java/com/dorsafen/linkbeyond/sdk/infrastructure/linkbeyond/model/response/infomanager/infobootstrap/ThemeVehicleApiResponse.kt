/*
 * Carries the vehicle part of the theme: a display permission enum that Gson decodes from the
 * display key, a home image URL and an input flag, all nullable.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBDisplayPermission
import com.google.gson.annotations.SerializedName

data class ThemeVehicleApiResponse(
    @SerializedName("display")
    val display: LBDisplayPermission? = null,
    @SerializedName("imageHome")
    val imageHomeUrl: String? = null,
    @SerializedName("input")
    val input: Boolean? = null
)
