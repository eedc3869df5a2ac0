package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import kotlin.Unit

internal class ClearParkingPredictionFilterUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingHelperRepository
){

    /** #### Description
     * This use case has the purpose of clean and let the filter in the initial state
     *
     * */

    fun execute(): Flow<Unit> {
        // A default-built ParkingPredictionFilterModel is the reset state, so any default changed
        // in the model changes what clearing produces. Only setFilter runs on ioDispatcher.
        return repository.setFilter(ParkingPredictionFilterModel())
            .flowOn(ioDispatcher)
    }

}
