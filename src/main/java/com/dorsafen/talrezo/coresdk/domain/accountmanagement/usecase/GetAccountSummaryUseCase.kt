/*
 * Fetches the account summary for a given CacheMode and forwards the mode to the repository
 * unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAccountSummaryUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Only the upstream repository work shifts to the injected dispatcher. Emissions and errors
     * are delivered to the collector in its own context.
     */
    fun execute(cacheMode: CacheMode): Flow<AccountSummaryModel> {
        return repository.getAccountSummary(cacheMode)
            .flowOn(dispatcher)
    }
}
