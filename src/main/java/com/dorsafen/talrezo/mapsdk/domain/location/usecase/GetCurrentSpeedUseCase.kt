/*
 * Passes the repository's speed flow on to callers and moves its upstream work onto the injected
 * dispatcher, with null speeds left unchanged.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.usecase

import com.dorsafen.talrezo.mapsdk.domain.location.repository.ILocationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetCurrentSpeedUseCase @Inject constructor(
    private val repository: ILocationRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * flowOn changes the context only for the operators above it, so the caller still collects in
     * its own context.
     */
    fun execute(): Flow<Float?> {
        return repository
            .currentSpeed
            .flowOn(dispatcher)
    }
}
