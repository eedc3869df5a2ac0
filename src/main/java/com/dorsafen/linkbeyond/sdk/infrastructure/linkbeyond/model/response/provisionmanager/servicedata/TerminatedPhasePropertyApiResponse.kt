/*
 * Gson model for a terminated phase property, pairing an access control flag with a close delay
 * time.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * Both properties are non-null Kotlin types with no defaults.
 */
data class TerminatedPhasePropertyApiResponse(
    @SerializedName("accessControl")
    val accessControl: Boolean,
    @SerializedName("closeDelayTime")
    val closeDelayTime: Long
)
