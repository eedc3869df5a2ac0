/*
 * Streams the directions available for one highway from the repository, with the upstream work run
 * on the injected dispatcher.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.highway

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.highway.IHighwaysRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAvailableHighwayDirectionsUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val highwayRepository: IHighwaysRepository
) {
    /**
     * flowOn moves only the upstream repository flow; downstream operators and the collector keep
     * the caller's context.
     */
    fun execute(highwayId: Long): Flow<List<DirectionModel>> = highwayRepository.getAvailableHighwayDirections(highwayId)
        .flowOn(ioDispatcher)
}
