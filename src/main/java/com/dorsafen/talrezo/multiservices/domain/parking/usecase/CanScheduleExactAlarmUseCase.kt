/*
 * Returns the repository's exact-alarm capability flow as is, with no dispatcher change, so it
 * runs in the collector's context.
 */
package com.dorsafen.talrezo.multiservices.domain.parking.usecase

import com.dorsafen.talrezo.multiservices.domain.parking.repository.IParkingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CanScheduleExactAlarmUseCase @Inject constructor(
    private val repository: IParkingRepository
) {

    fun execute(): Flow<Boolean> {
        return repository.canScheduleExactAlarms()
    }
}
