/*
 * Exposes the parking prediction filter stream from the repository, with its upstream run on the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.parking.usecase

import com.dorsafen.talrezo.multiservices.domain.parking.repository.IParkingRepository
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetParkingPredictionFilterUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingRepository
) {

    /**
     * Emissions may be null, matching the repository's nullable element type, so collectors must
     * handle the null case.
     */
    fun execute(): Flow<ParkingPredictionFilterModel?> {
        return repository.parkingPredictionFilter
            .flowOn(ioDispatcher)
    }
}
