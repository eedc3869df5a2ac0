/*
 * Fetches parking predictions by passing type, schedule and cache mode through to the repository
 * and shifting that flow's upstream onto the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.parking.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.parking.repository.IParkingRepository
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetParkingPredictionsUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingRepository
) {
    /**
     * A null parkingType or schedule is passed on as null with no default filled in; how a null is
     * read is left to the repository.
     */
    fun execute(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>> {
        return repository.getParkingPredictions(parkingType, schedule, cacheMode)
            .flowOn(ioDispatcher)
    }
}
