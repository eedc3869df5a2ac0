/*
 * Reports whether the walkthrough has been completed, reading through the repository on
 * ioDispatcher with a CACHE_FIRST_MODE default.
 */
package com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.domain.preferences.repository.IElectricPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class IsWalkthroughCompletedUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferencesRepository: IElectricPreferencesRepository
) {

    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE
    ): Flow<Boolean> {
        // Errors are not caught, so a failed read reaches the collector as an exception instead of
        // defaulting to false.
        return preferencesRepository
            .isWalkthroughCompleted(cacheMode = cacheMode)
            .flowOn(ioDispatcher)
    }
}
