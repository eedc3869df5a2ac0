/*
 * Exposes, as a one-value Flow, whether exact alarms can be scheduled, using the injected
 * AlarmManager.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.alarm.repository

import android.app.AlarmManager
import android.os.Build
import com.dorsafen.talrezo.parkingsdk.domain.alarm.repository.IAlarmRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AlarmRepository @Inject constructor(
    private val alarmManager: AlarmManager
) : IAlarmRepository {
    override fun canScheduleExactAlarms(): Flow<Boolean> = flow {
        // AlarmManager.canScheduleExactAlarms exists only from API 31 (S), so older versions
        // always emit true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            emit(alarmManager.canScheduleExactAlarms())
        else
            emit(true)
    }
}
