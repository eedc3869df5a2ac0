/*
 * Reads the account summary in the same way as the profiles summary use case. The caller's
 * CacheMode goes straight to the repository, and flowOn shifts the repository flow's work off the
 * collector's dispatcher onto the injected one.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAccountSummaryUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    fun execute(cacheMode: CacheMode): Flow<AccountSummaryModel> =
        accountRepository.getAccountSummary(cacheMode).flowOn(dispatcher)
}
