/*
 * Reads whether the walkthrough is completed by delegating to the preferences repository and
 * running that upstream work on the injected dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.preference.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.preference.repository.ICooltraPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class IsWalkthroughCompletedUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferencesRepository: ICooltraPreferencesRepository
) {

    /**
     * When no mode is passed, the read uses REMOTE_SYNC_MODE. flowOn moves only the repository
     * flow onto ioDispatcher, and collectors still receive values in their own context.
     */
    fun execute(cacheMode: CacheMode = CacheMode.REMOTE_SYNC_MODE): Flow<Boolean> =
        preferencesRepository.isWalkthroughCompleted(cacheMode)
            .flowOn(ioDispatcher)
}
