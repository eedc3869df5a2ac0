/*
 * Holds a countdown's length, the unit it is given in, and a tick step.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.configuration

data class CountDownTimerConfiguration(
    val time: Long,
    val format: TimeFormat,
    val tickInSeconds: Long
)
