/*
 * Fetches the account summary from the core repository, running the upstream flow on the injected
 * IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAccountSummaryUseCase @Inject constructor(
    private val coreSDKRepository: ICoreSDKRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * cacheMode passes straight through; flowOn affects only upstream work, so the collector keeps
     * its own context.
     */
    fun execute(cacheMode: CacheMode) : Flow<AccountSummaryModel> {
        return coreSDKRepository.getAccountSummary(cacheMode).flowOn(ioDispatcher)
    }
}
