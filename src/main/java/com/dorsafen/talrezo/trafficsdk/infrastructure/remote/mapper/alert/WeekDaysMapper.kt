/*
 * Translates weekday names to WeekDay constants and back, by exact enum name.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert

import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import javax.inject.Inject

internal class WeekDaysMapper @Inject constructor() {

    fun mapToWeekDaysModel(days: List<String>): List<WeekDay> {
        // valueOf is case-sensitive and throws on an unknown name.
        return days.map { day -> WeekDay.valueOf(day) }
    }

    fun mapToWeekDaysApiResponse(days: List<WeekDay>): List<String> {
        return days.map { day -> day.name }
    }
}
