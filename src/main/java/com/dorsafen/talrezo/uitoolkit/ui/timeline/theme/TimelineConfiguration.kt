/*
 * Holds a start and an end TimelineHourConfiguration together as one immutable value.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timeline.theme

data class TimelineConfiguration(
    val start: TimelineHourConfiguration,
    val end: TimelineHourConfiguration
)
