/*
 * Gives an alert's active window as begin and end strings and the weekdays it applies to.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.alert

import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import java.io.Serializable

data class TrafficAlertPeriodModel(
    val begin: String,
    val end: String,
    val days: List<WeekDay>
) : Serializable
