/*
 * Holds the time-validity block of a discovery-manager response as Gson reads it from JSON. Each
 * property is bound to the key in its SerializedName annotation: start, end, granularity and
 * criteria become enums, while duration stays a number and cutoff stays raw text.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBTimeValidityCriteria
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBTimeValidityEnd
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBTimeValidityGranularity
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBTimeValidityStart
import com.google.gson.annotations.SerializedName

/**
 * Gson's default enum reading gives null for a value that matches no constant, even though these
 * types are non-null.
 */
data class TimeValidityApiResponse(
    @SerializedName("duration") val duration: Long,
    @SerializedName("start") val start: LBTimeValidityStart,
    @SerializedName("end") val end: LBTimeValidityEnd,
    @SerializedName("granularity") val granularity: LBTimeValidityGranularity,
    @SerializedName("cutoff") val cutoff: String,
    @SerializedName("criteria") val criteria: LBTimeValidityCriteria
)
