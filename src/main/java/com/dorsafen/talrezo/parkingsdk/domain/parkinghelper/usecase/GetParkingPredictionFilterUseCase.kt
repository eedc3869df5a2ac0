/*
 * Exposes the stored prediction filter stream to callers, with its upstream work moved onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

internal class GetParkingPredictionFilterUseCase @Inject constructor(
    private val repository: IParkingHelperRepository,
    private val ioDispatcher: CoroutineDispatcher
){

    fun execute(): Flow<ParkingPredictionFilterModel> {
        // flowOn shifts only the repository side. Each emitted filter is still received in the
        // collector's own context.
        return repository.parkingPredictionFilter
            .flowOn(ioDispatcher)
    }

}
