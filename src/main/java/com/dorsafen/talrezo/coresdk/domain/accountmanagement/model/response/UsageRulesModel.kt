/*
 * Usage rules for a service: a required payment recurrency, plus optional payment schedules for
 * work days and for weekends and holidays.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentRecurrencyType
import java.io.Serializable

/**
 * The parking and electric rule blocks are both nullable, so a value may carry either one, both or
 * neither.
 */
data class UsageRulesModel (
    val paymentRecurrency: PaymentRecurrencyType,
    val workDaysPaymentSchedule: PaymentScheduleModel?,
    val weekendAndHolidaysPaymentSchedule: PaymentScheduleModel?,
    val parkingRules: ParkingRulesModel?,
    val electricRules: ElectricRulesModel?
): Serializable
