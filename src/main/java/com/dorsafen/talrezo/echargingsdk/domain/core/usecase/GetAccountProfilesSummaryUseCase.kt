/*
 * Fetches the account's profiles summary from the core repository, running the upstream flow on
 * the injected IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAccountProfilesSummaryUseCase @Inject constructor(
    private val coreSDKRepository: ICoreSDKRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * cacheMode is forwarded unchanged, so whether cached data is served is decided by the
     * repository implementation.
     */
    fun execute(cacheMode: CacheMode) : Flow<AccountProfilesSummaryModel> {
        return coreSDKRepository.getAccountProfilesSummary(cacheMode).flowOn(ioDispatcher)
    }
}
