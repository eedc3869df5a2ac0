/*
 * Stores a parking prediction filter through the repository, with the repository work run on the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.parking.usecase

import com.dorsafen.talrezo.multiservices.domain.parking.repository.IParkingRepository
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class SetParkingPredictionFilterUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingRepository
) {

    /**
     * The filter parameter is non-null, so removing a filter goes through
     * ClearParkingPredictionFilterUseCase instead of passing null here.
     */
    fun execute(filter: ParkingPredictionFilterModel): Flow<Unit> {
        return repository.setFilter(filter)
            .flowOn(ioDispatcher)
    }
}
