/*
 * Pairs an hour with a minute, which defaults to zero.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules

data class TimelineHour(
    val hour: Long,
    val minute: Long = 0
)
