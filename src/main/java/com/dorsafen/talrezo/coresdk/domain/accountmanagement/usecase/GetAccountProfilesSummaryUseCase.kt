/*
 * Fetches the account profiles summary for a given CacheMode and passes the mode to the repository
 * unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAccountProfilesSummaryUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * flowOn moves the repository flow onto the injected dispatcher. Errors are not handled here
     * and reach the collector as they were thrown.
     */
    fun execute(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel> {
        return repository.getAccountProfilesSummary(cacheMode)
            .flowOn(dispatcher)
    }
}
