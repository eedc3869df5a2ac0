/*
 * Lists secondary account summaries through the repository without flowOn, so the flow runs in the
 * collector's context unless the repository sets one.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSecondaryAccountsUseCase @Inject constructor(
    private val accountRepository: IAccountRepository
) {
    /**
     * Calling execute() with no arguments also asks for inactive accounts and leaves page and size
     * null.
     */
    fun execute(
        showInactive: Boolean = true,
        page: Int? = null,
        size: Int? = null
    ): Flow<List<SecondaryAccountSummaryModel>> =
        accountRepository.getSecondaryAccounts(showInactive, page, size)
}
