/*
 * Holds the timer block of a service-data response as Gson parses it, binding each JSON key
 * through @SerializedName and reading the counter kind into the LBTimeCounterType enum.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBTimeCounterType
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key leaves elapsedTime or timeToStart at 0 and
 * showLastMinuteBar false instead of failing.
 */
data class TimeDataApiResponse(
    @SerializedName("timeCounterType")
    val timeCounterType: LBTimeCounterType,
    @SerializedName("elapsedTime")
    val elapsedTime: Long,
    @SerializedName("timeToExpiration")
    val timeToExpiration: Long? = null,
    @SerializedName("showLastMinuteBar")
    val showLastMinuteBar: Boolean,
    @SerializedName("refreshTime")
    val refreshTime: Long? = null,
    @SerializedName("timeToStart")
    val timeToStart: Long,
)
