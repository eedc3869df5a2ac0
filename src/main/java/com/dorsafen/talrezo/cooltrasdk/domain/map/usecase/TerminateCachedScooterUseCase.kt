/*
 * Terminates a cached scooter service by activity step id through the map repository on the
 * injected dispatcher, and emits the repository's Boolean result unchanged.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class TerminateCachedScooterUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val mapRepository: IMapRepository
) {

    fun execute(activityStepId: String): Flow<Boolean> {
        return mapRepository.terminateCachedScooterService(activityStepId).flowOn(dispatcher)
    }
}
