/*
 * Carries an alert's period as raw strings: begin, end and a list of days, all left unparsed.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.alert

import com.google.gson.annotations.SerializedName

data class TrafficAlertPeriodApiResponse(
    @SerializedName("begin")
    val begin: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("days")
    val days: List<String>,
)
