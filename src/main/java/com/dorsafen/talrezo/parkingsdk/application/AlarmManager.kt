/*
 * Reports whether exact alarms can be scheduled by handing the call straight to its use case,
 * adding no logic of its own.
 */
package com.dorsafen.talrezo.parkingsdk.application

import com.dorsafen.talrezo.parkingsdk.domain.alarm.usecase.CanScheduleExactAlarmsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AlarmManager @Inject constructor(
    private val canScheduleExactAlarmsUseCase: CanScheduleExactAlarmsUseCase
) {
    fun canScheduleExactAlarms(): Flow<Boolean> = canScheduleExactAlarmsUseCase.execute()
}
