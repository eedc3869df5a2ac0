/*
 * Wraps the repository's clear-preferences call so its Flow of Unit runs upstream on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ClearUserDataUseCase @Inject constructor(
    private val systemContextsRepository: ISystemContextsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<Unit> {
        // flowOn moves only the repository flow; operators the caller adds after execute still run
        // in the collector's context.
        return systemContextsRepository.clearPreferences()
            .flowOn(dispatcher)
    }
}
