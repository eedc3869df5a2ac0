/*
 * Reads the active scooter service from the link repository on the injected IO dispatcher, passing
 * the fallback, retry, profile and cache arguments through unchanged.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IActiveScooterServiceRepository
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetActiveScooterServiceUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val activeScooterServiceRepository: IActiveScooterServiceRepository
) {

    /**
     * cacheMode defaults to null and is passed on as is; the emitted model is nullable, so
     * collectors must handle a null result.
     */
    fun execute(isSseFallback: Boolean, isRetry: Boolean, profileId: String, cacheMode: CacheMode? = null): Flow<ActiveScooterModel?> {
        return activeScooterServiceRepository.getActiveScooterService(isSseFallback, isRetry, profileId, cacheMode).flowOn(ioDispatcher)
    }
}
