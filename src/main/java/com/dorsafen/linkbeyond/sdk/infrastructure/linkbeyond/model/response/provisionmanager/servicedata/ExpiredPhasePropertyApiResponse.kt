/*
 * Holds expired-phase settings: an optional warning text, two Long delay times and an
 * access-control flag.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class ExpiredPhasePropertyApiResponse(
    @SerializedName("warning")
    val warning: String? = null,
    @SerializedName("extensionDelayTime")
    val extensionDelayTime: Long,
    @SerializedName("closeDelayTime")
    val closeDelayTime: Long,
    @SerializedName("accessControl")
    val accessControl: Boolean,
)
