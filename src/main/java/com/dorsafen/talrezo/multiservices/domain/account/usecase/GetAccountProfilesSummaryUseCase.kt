/*
 * Reads the account profiles summary from the repository and passes the caller's CacheMode through
 * unchanged. It runs the repository flow on the injected dispatcher through flowOn.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAccountProfilesSummaryUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The dispatcher affects only the repository flow's work; any operators the caller applies
     * after execute run in the collector's context.
     */
    fun execute(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel> =
        accountRepository.getAccountProfilesSummary(cacheMode).flowOn(dispatcher)
}
