/*
 * Streams the list of available highways from the repository, running the repository flow on the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.highway

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.highway.IHighwaysRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAvailableHighwaysUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val highwayRepository: IHighwaysRepository
) {
    /**
     * Each execute call asks the repository for its flow again; nothing is cached in this class.
     */
    fun execute(): Flow<List<HighwayModel>> = highwayRepository.getAvailableHighways()
        .flowOn(ioDispatcher)
}
