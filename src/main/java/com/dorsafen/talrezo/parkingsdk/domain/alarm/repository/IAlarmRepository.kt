/*
 * Contract exposing, as a Boolean Flow, whether exact alarms can be scheduled.
 */
package com.dorsafen.talrezo.parkingsdk.domain.alarm.repository

import kotlinx.coroutines.flow.Flow

interface IAlarmRepository {
    fun canScheduleExactAlarms(): Flow<Boolean>
}
