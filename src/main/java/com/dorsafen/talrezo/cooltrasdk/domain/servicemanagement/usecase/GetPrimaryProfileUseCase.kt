/*
 * Fetches the primary profile from the core repository and moves the upstream work onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetPrimaryProfileUseCase @Inject constructor(
    private val coreRepository: ICoreRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Takes no cache mode, so any caching decision rests with the repository.
     */
    fun execute() =
        coreRepository.getPrimaryProfile()
            .flowOn(ioDispatcher)
}
