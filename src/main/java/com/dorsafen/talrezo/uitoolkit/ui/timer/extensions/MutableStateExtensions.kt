/*
 * Maps the dial angle held in a progress state (0 to 360 degrees) to a time value and back.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.extensions

import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.uitoolkit.ui.timer.configuration.CountDownTimerConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timer.configuration.TimeFormat
import java.util.concurrent.TimeUnit

internal fun MutableState<Double>.convertAngleToTime(maximumTime: CountDownTimerConfiguration): Long {
    val value = this.value
    val timeInMillis = maximumTime.time.toDouble()

    // The angle as a percentage of a full turn, e.g. 180 gives 50.
    val percentageTime = (value * 100 / MAXIMUM_ANGLE)

    val maximumTimeToConvert = when (maximumTime.format) {
        TimeFormat.SECONDS -> timeInMillis
        // MINUTES and HOURS are turned into seconds, while SECONDS uses time unchanged.
        TimeFormat.MINUTES -> TimeUnit.MINUTES.toSeconds(maximumTime.time).toDouble()
        TimeFormat.HOURS -> TimeUnit.HOURS.toSeconds(maximumTime.time).toDouble()
    }

    // E.g. MINUTES with time 2 and angle 180: 120 * 50 / 100 = 60, truncated by toLong.
    return ((maximumTimeToConvert * percentageTime / 100)).toLong()
}

/**
 * Writes into the state instead of returning; e.g. time 1 of maximum 7 gives 51.0, not 51.43, and
 * a maximum of 0 throws ArithmeticException.
 */
internal fun MutableState<Double>.convertTimeToAngle(
    time: Long,
    maximumTimeInMillis: Long
) {
    // Computed in whole numbers before converting to an angle
    value = ((time * 360) / maximumTimeInMillis).toDouble()
}
