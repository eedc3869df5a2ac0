/*
 * Returns one highway's directions from the repository, with the upstream work moved onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.highway.usecase

import com.dorsafen.talrezo.multiservices.domain.highway.repository.IHighwaysRepository
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAvailableHighwayDirections @Inject constructor(
    private val highwayRepository: IHighwaysRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    fun execute(highwayId: Long): Flow<List<DirectionModel>> {
        // flowOn switches only the repository flow's context, so collection stays in the caller's
        // context; highwayId is passed through without checks.
        return highwayRepository.getAvailableHighwayDirections(highwayId).flowOn(dispatcher)
    }
}
