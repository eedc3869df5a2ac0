/*
 * Holds the fields whose hash code keys each scheduled alarm.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.alarm

data class AlarmData(
    val id: Long,
    val licensePlate: String,
    val timeBefore: Long,
    val isPass: Boolean
)
