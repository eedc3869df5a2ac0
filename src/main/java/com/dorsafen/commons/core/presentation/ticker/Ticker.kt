package com.dorsafen.commons.core.presentation.ticker

import android.annotation.SuppressLint
import android.os.CountDownTimer

import com.dorsafen.commons.core.presentation.toHour
import com.dorsafen.commons.core.presentation.toMinute
import com.dorsafen.commons.core.presentation.toSecond

import kotlin.time.Duration.Companion.seconds

/**
 * Class to format time into a displayable format
 *
 * @param time current time
 * @param displayFormat [TimeDisplayFormat] indicating the format the time should have
 * @param onTick callback on every tick. Will return a formatted string value of the time with given [displayFormat]
 * @param onTickFinished callback on the last tick. Will return a formatted string value of the time with given [displayFormat]
 */
class Ticker(
    private val time: Long,
    private val displayFormat: TimeDisplayFormat = TimeDisplayFormat.HOUR_MINUTE_SECOND,
    private val onTick: (String) -> Unit,
    private val onTickFinished: (String) -> Unit
) {
    /**
     * Assigned once in init through configure, so start and stop can be called as soon as the
     * object exists.
     */
    private lateinit var countDownTimer: CountDownTimer

    private fun configure(time: Long) {
        // The tick interval is one second. Each onTick gets the milliseconds left, so a display in
        // whole seconds changes about once per tick.
        countDownTimer = object : CountDownTimer(time, 1.seconds.inWholeMilliseconds) {
            @SuppressLint("DefaultLocale")
            override fun onTick(newTime: Long) {
                onTick.invoke(formatTimeFromType(displayFormat, newTime))
            }

            override fun onFinish() {
                // Formats zero rather than a last remaining value, so the final text always reads
                // as all zeros.
                onTickFinished.invoke(formatTimeFromType(displayFormat, 0))
            }
        }
    }

    init {
        configure(time)
    }

    fun start() {
        countDownTimer.start()
    }

    fun stop() {
        // Cancelling does not call onFinish, so onTickFinished is not invoked. A later start
        // counts down again from the full time.
        countDownTimer.cancel()
    }

    @SuppressLint("DefaultLocale")
    private fun formatTimeFromType(displayType: TimeDisplayFormat, newTime: Long) = when (displayType) {
        TimeDisplayFormat.HOUR_MINUTE_SECOND -> {
            val hour = newTime.toHour()
            val minute = newTime.toMinute()
            val second = newTime.toSecond()
            // Each field is padded to at least two digits with the default locale, as the lint
            // suppression accepts.
            String.format("%02d:%02d:%02d", hour, minute, second)
        }

        TimeDisplayFormat.MINUTE_SECOND -> {
            val minute = newTime.toMinute()
            val second = newTime.toSecond()
            String.format("%02d:%02d", minute, second)
        }

        TimeDisplayFormat.SECOND -> {
            val second = newTime.toSecond()
            String.format("%02d", second)
        }
    }
}
