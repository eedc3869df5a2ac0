/*
 * Gathers one service's name, type id, optional parking rules and two schedules into one value.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.RulesSchedule

data class ServicesRules(
    val name: String,
    val serviceTypeId: Int,
    val parkingRules: ServiceParkingRules? = null,
    val workDaysSchedule: RulesSchedule,
    val weekendAndHolidaysPaymentSchedule: RulesSchedule
)
