/*
 * Exposes the walkthrough-completed flag as a Flow by delegating to IPreferencesRepository, with
 * the upstream work moved onto the injected IO dispatcher.
 */
package com.dorsafen.talrezo.transportssdk.domain.preference

import com.dorsafen.commons.core.domain.network.CacheMode

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Get the walkthrough completed preference
 */
class IsWalkthroughCompletedUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferencesRepository: IPreferencesRepository
) {
    /**
     * The default is CACHE_FIRST_MODE; pass another CacheMode to change how the repository reads
     * the flag.
     */
    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE
    ): Flow<Boolean> {
        return preferencesRepository.isWalkthroughCompleted(cacheMode).flowOn(ioDispatcher)
    }
}
