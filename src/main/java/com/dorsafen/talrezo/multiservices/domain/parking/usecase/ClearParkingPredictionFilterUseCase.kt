/*
 * Clears the parking prediction filter through the repository, running the repository's upstream
 * on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.parking.usecase

import com.dorsafen.talrezo.multiservices.domain.parking.repository.IParkingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ClearParkingPredictionFilterUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingRepository
) {

    /**
     * The clear runs through the returned flow, so callers need to collect it; Unit is its only
     * payload.
     */
    fun execute(): Flow<Unit> {
        return repository.clearParkingPredictionFilter()
            .flowOn(ioDispatcher)
    }
}
