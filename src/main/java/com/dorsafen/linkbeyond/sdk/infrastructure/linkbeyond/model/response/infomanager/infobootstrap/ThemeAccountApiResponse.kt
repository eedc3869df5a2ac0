/*
 * Parses an account theme: Gson turns "display" into an LBDisplayPermission enum value, with an
 * unrecognised name giving null, and keeps "imageHome" as the string imageHomeUrl.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBDisplayPermission
import com.google.gson.annotations.SerializedName

data class ThemeAccountApiResponse(
    @SerializedName("display") val display: LBDisplayPermission? = null,
    @SerializedName("imageHome") val imageHomeUrl: String? = null
)
