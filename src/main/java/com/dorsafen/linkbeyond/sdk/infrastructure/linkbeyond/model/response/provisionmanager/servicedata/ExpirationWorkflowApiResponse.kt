/*
 * Describes expiry settings parsed from JSON: three Long durations, a localized warning, a time
 * counter type and two display settings.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBTimeCounterType
import com.google.gson.annotations.SerializedName

data class ExpirationWorkflowApiResponse(
    @SerializedName("maxTime")
    val maxTime: Long,
    @SerializedName("extensionDelay")
    val extensionDelay: Long,
    @SerializedName("closeDelay")
    val closeDelay: Long,
    @SerializedName("warning")
    val warning: LangTextApiResponse,
    @SerializedName("timeCounterType")
    val timeCounterType: LBTimeCounterType,
    @SerializedName("lastMinuteBar")
    val lastMinuteBar: Boolean,
    @SerializedName("nearEnd")
    val nearEnd: Long,
)
