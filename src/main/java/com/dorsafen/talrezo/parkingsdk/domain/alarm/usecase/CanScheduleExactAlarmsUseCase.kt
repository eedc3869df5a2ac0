/*
 * Wraps the alarm repository's check and runs its upstream on the injected dispatcher through
 * flowOn. Values pass through unchanged, so collectors see exactly the repository's Boolean
 * emissions.
 */
package com.dorsafen.talrezo.parkingsdk.domain.alarm.usecase

import com.dorsafen.talrezo.parkingsdk.domain.alarm.repository.IAlarmRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CanScheduleExactAlarmsUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IAlarmRepository
) {

    fun execute(): Flow<Boolean> {
        return repository
            .canScheduleExactAlarms()
            .flowOn(ioDispatcher)
    }
}
