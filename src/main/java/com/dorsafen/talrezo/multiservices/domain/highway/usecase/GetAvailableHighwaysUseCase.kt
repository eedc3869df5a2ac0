/*
 * Exposes the repository's list of available highways and runs the repository flow on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.highway.usecase

import com.dorsafen.talrezo.multiservices.domain.highway.repository.IHighwaysRepository
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAvailableHighwaysUseCase @Inject constructor(
    private val highwayRepository: IHighwaysRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    fun execute(): Flow<List<HighwayModel>> {
        // This takes no input, and whatever dispatcher the dependency graph supplies decides where
        // the repository flow runs.
        return highwayRepository.getAvailableHighways().flowOn(dispatcher)
    }
}
