/*
 * Fetches parking predictions by forwarding the parking type, schedule and cache mode unchanged to
 * the repository, and runs that upstream on the injected dispatcher. Null type or schedule values
 * pass through as is.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import java.util.Date
import javax.inject.Inject

/**
 * Holds no state of its own, so separate execute calls share nothing beyond what the repository
 * keeps.
 */
internal class GetParkingPredictionsUseCase @Inject constructor(
    private val repository: IParkingHelperRepository,
    private val ioDispatcher: CoroutineDispatcher
){

    /** #### Description
     * This use case has the purpose of getting the parking predictions
     *
     * */
    fun execute(
        parkingType: ParkingType?,
        schedule: Date?,
        cacheMode: CacheMode
    ): Flow<List<ParkingPredictionModel>> = repository
        .getPredictions(
            parkingType = parkingType,
            schedule = schedule,
            cacheMode = cacheMode)
        .flowOn(ioDispatcher)

}
