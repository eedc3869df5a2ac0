/*
 * Stores an hour and a minute as Long, with minute defaulting to 0; the Int constructor widens
 * both values.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timeline.theme

data class TimelineHourConfiguration(
    val hour: Long,
    val minute: Long = 0
) {
    constructor(hour: Int, minute: Int) : this(hour.toLong(), minute.toLong())
}
