/*
 * Wraps the repository's sync Flow so that its work runs on an injected coroutine dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.usecase

import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class SyncResourcesUseCase @Inject constructor(
    private val resourcesRepository: IResourcesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<Boolean> {
        // flowOn shifts only the upstream sync work onto the dispatcher; collectors still receive
        // each Boolean in their own coroutine context.
        return resourcesRepository.sync().flowOn(dispatcher)
    }
}
