/*
 * Holds the Gson-mapped usage rules of a shared digital service: a required payment recurrence,
 * separate optional schedules for work days and for weekends and holidays, and optional parking
 * and electric rules.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

data class UsageRulesApiResponse(
    @SerializedName("paymentRecurrency")
    val paymentRecurrency: String,
    @SerializedName("workDaysPaymentSchedule")
    val workDaysPaymentSchedule: PaymentScheduleApiResponse?,
    @SerializedName("weekendAndHolidaysPaymentSchedule")
    val weekendAndHolidaysPaymentSchedule: PaymentScheduleApiResponse?,
    @SerializedName("parkingRules")
    val parkingRules: ParkingRulesApiResponse?,
    @SerializedName("electricRules")
    val electricRules: ElectricRulesApiResponse?
)
