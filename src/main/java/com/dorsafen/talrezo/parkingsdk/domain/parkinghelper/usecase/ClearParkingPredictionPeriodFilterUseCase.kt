package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import kotlin.Unit

internal class ClearParkingPredictionPeriodFilterUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingHelperRepository
){

    fun execute(): Flow<Unit> {
        // flatMapConcat waits for each setFilter write to finish before handling the next filter
        // emission, so writes never interleave. flowOn covers only the inner setFilter flow; the
        // filter stream runs in the collector's context.
        return repository.parkingPredictionFilter
            .flatMapConcat { model ->
                // Drops the period and keeps the filter enabled only while a street type is hidden
                repository.setFilter(
                    model.copy(
                        model.data.copy(null),
                        null,
                        null,
                        !model.data.showOnStreet || !model.data.showOffStreet
                    )
                ).flowOn(ioDispatcher)
            }
    }
}
