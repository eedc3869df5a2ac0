/*
 * Splits a millisecond duration into whole hours, minute of the hour and second of the minute.
 */
package com.dorsafen.commons.core.presentation

import java.util.concurrent.TimeUnit

fun Long.toHour(): Long {
    return TimeUnit.MILLISECONDS.toHours(this)
}

fun Long.toMinute(): Long {
    // For 3,725,000 ms there are 62 whole minutes, less 60 for the 1 hour, giving 2; toSecond
    // gives 3725 - 3720 = 5.
    return (
        TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(
            toHour()
        )
        )
}

fun Long.toSecond(): Long {
    return (TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
        TimeUnit.MILLISECONDS.toMinutes(
            this
        )
    ))
}
