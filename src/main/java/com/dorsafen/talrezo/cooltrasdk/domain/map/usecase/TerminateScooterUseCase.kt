/*
 * Ends a scooter service through the map repository on the injected dispatcher and emits the
 * repository's Boolean result.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class TerminateScooterUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val mapRepository: IMapRepository
) {

    /**
     * The status is fixed to TERMINATED here, so callers cannot choose another ActiveScooterStatus
     * through this use case.
     */
    fun execute(activityStepId: String, profileId: String): Flow<Boolean> {
        return mapRepository
            .terminateScooterService(activityStepId, profileId, ActiveScooterStatus.TERMINATED)
            .flowOn(dispatcher)
    }
}
