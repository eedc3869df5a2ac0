/*
 * Sorts a Date into morning, afternoon or night against three boundaries built from a fresh Date()
 * on each call.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.extension

import com.dorsafen.commons.core.kotlin.common.setTimeToCustomHourOfTheDay
import com.dorsafen.talrezo.multiservices.domain.banners.model.TimeOfDay
import java.util.Date

fun Date.getTimeOfDay(): TimeOfDay {
    val morningStart = Date().setTimeToCustomHourOfTheDay(7)
    val afternoonStart = Date().setTimeToCustomHourOfTheDay(12)
    val nightStart = Date().setTimeToCustomHourOfTheDay(20)

    // Both comparisons are strict, so a time exactly equal to a boundary matches neither window
    // and falls to NIGHT.
    return when {
        this.after(morningStart) && this.before(afternoonStart) -> TimeOfDay.MORNING

        this.after(afternoonStart) && this.before(nightStart) -> TimeOfDay.AFTERNOON

        else -> TimeOfDay.NIGHT
    }
}
