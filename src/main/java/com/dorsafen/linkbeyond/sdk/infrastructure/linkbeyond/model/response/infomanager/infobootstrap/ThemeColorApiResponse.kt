/*
 * Maps a theme's color object to three optional color models, keyed primary, secondary and
 * disable, each left null when its key is absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init.ColorApiResponse
import com.google.gson.annotations.SerializedName

data class ThemeColorApiResponse(
    @SerializedName("primary")
    val primaryColor: ColorApiResponse? = null,
    @SerializedName("secondary")
    val secondaryColor: ColorApiResponse? = null,
    @SerializedName("disable")
    val disableColor: ColorApiResponse? = null
)
