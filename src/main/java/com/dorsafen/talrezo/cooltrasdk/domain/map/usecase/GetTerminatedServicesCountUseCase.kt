/*
 * Emits the repository's count of terminated services and runs the upstream flow on the injected
 * dispatcher; no filtering or arithmetic happens here.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetTerminatedServicesCountUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val mapRepository: IMapRepository
) {

    fun execute(): Flow<Int> {
        return mapRepository.getAllTerminatedServicesCount().flowOn(dispatcher)
    }
}
