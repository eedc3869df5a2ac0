/*
 * Fetches the account summary from the core repository with the caller's cache mode and runs it on
 * the injected dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetAccountSummaryUseCase @Inject constructor(
    private val coreRepository: ICoreRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * There is no default cache mode, so every caller must choose one. The return type is inferred
     * as the repository's Flow of AccountSummaryModel.
     */
    fun execute(cacheMode: CacheMode) =
        coreRepository.getAccountSummary(cacheMode)
            .flowOn(ioDispatcher)
}
