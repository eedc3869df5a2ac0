package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVersionStatus
import com.google.gson.annotations.SerializedName

/**
 * Gson sets status to null when no LBVersionStatus constant matches the sent value.
 */
data class VersionApiResponse(
    @SerializedName("date")
    val date: Long? = null,
    @SerializedName("status")
    val status: LBVersionStatus? = null
)
