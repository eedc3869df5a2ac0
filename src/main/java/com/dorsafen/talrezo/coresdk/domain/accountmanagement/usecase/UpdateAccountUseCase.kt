/*
 * Passes an account update request straight to the account management repository and returns its
 * Flow of the resulting account unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AccountUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UpdateAccountUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
) {
    /**
     * Unlike the secondary profile lookup, no flowOn is applied here, so the repository flow runs
     * in whatever context collects it.
     */
    fun execute(request: AccountUpdateRequest) : Flow<AccountModel> = repository.updateAccount(request)
}
