/*
 * Counts the time elapsed since startDate, in epoch milliseconds, and publishes it as a formatted
 * string in the Compose state tick and, if given, to onTick. Construction computes a first tick
 * and builds a lazy main-dispatcher coroutine. start() runs that coroutine, which refreshes about
 * once a second, and stop() cancels it, after which the finally block sends one last value to
 * onTickFinished.
 */
package com.dorsafen.commons.core.presentation.chronometer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dorsafen.commons.core.presentation.toHour
import com.dorsafen.commons.core.presentation.toMinute
import com.dorsafen.commons.core.presentation.toSecond

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Chronometer(
    val id: String,
    private val startDate: Long,
    private val displayFormat: ChronometerDisplayFormat = ChronometerDisplayFormat.HOUR_MINUTE_SECOND,
    private val onTick: ((String) -> Unit)? = null,
    private val onTickFinished: ((String) -> Unit)? = null,
) {

    /**
     * Assigned in configure during init, so it is set before start or stop can be called.
     */
    private lateinit var chronometerJob: Job
    var tick: String by mutableStateOf("")
        private set


    init {
        configure(startDate)
    }

    private fun configure(startDate: Long) {
        // When onTick is null the safe call yields null, so the elvis still runs updateTime;
        // otherwise updateTime runs once, as the argument.
        onTick?.invoke(updateTime(startDate)) ?: updateTime(startDate)
        // LAZY keeps the loop from running until start().
        chronometerJob = CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.LAZY) {
            try {
                // Cancelling makes delay throw CancellationException, which ends the loop.
                while (chronometerJob.isActive) {
                    onTick?.invoke(updateTime(startDate)) ?: updateTime(startDate)
                    delay(1000)
                }
            } finally {
                // Runs on cancellation, so stop() reports the elapsed time at that moment.
                onTickFinished?.invoke(updateTime(startDate)) ?: updateTime(startDate)
            }
        }
    }

    private fun updateTime(startDate: Long): String {
        // A startDate later than now gives a negative value.
        val time = System.currentTimeMillis() - startDate
        tick = formatTimeFromType(displayFormat, time)
        return tick
    }

    private fun formatTimeFromType(displayType: ChronometerDisplayFormat, newTime: Long): String {
        val hours = newTime.toHour()
        val minutes = newTime.toMinute()
        val seconds = newTime.toSecond()
        return when (displayType) {
            ChronometerDisplayFormat.HOUR_MINUTE_SECOND -> String.format("%02d:%02d:%02d", hours, minutes, seconds)
            ChronometerDisplayFormat.MINUTE_SECOND -> String.format("%02d:%02d", minutes, seconds)
            ChronometerDisplayFormat.SECOND -> String.format("%02d", seconds)
        }
    }

    fun start(): Chronometer =
        run {
            // Job.start does nothing on a job that was cancelled, so a stopped chronometer cannot
            // be restarted.
            chronometerJob.start()
            this@Chronometer
        }

    fun stop(): Chronometer =
        run {
            chronometerJob.cancel()
            this@Chronometer
        }
}
