/*
 * Writes a caller-built prediction filter to the repository on the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import kotlin.Unit

internal class SetParkingPredictionFilterUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingHelperRepository
){

    /**
     * The filter is stored as given, with no merging. Changing one field needs the current filter
     * read first, as the period-clear use case does.
     */
    fun execute(filter: ParkingPredictionFilterModel): Flow<Unit> = repository
        .setFilter(filter)
        .flowOn(ioDispatcher)
}
