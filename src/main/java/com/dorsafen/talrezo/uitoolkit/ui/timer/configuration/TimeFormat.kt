/*
 * Units a countdown's time can be given in; convertAngleToTime branches on them.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.configuration

enum class TimeFormat {
    SECONDS,
    MINUTES,
    HOURS
}
