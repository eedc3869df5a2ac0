package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import javax.inject.Inject
import kotlin.Unit

internal class ClearParkingPredictionPeriodFilterUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val repository: IParkingHelperRepository
){

    fun execute(): Flow<Unit> {
        // Only the current filter is read, and flatMapConcat completes once its setFilter write
        // finishes. flowOn covers only the inner setFilter flow; the
        // filter stream runs in the collector's context.
        return repository.parkingPredictionFilter
            .take(1)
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
